/*
 * The dialog inflates its own layout on create and hands each button a listener object built from
 * this dialog and the code 0.
 */
package app.clicks

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.mitetfs.sweotes.databinding.DialogConfirmBinding

/**
 * Asks before clearing: confirm runs onConfirm, cancel only closes.
 */
class ConfirmDialog(context: Context) : Dialog(context) {
    /**
     * Public field for Java callers; it stays null until someone sets it.
     */
    @JvmField
    var onConfirm: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = DialogConfirmBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.confirm.setOnClickListener(PersonalityClickListener(this, 0))
        viewBinding.cancel.setOnClickListener(ExitClickListener(this, 0))
    }
}
