/*
 * Star changes go through RatingChangeListener and submits through RatingDialogClickListener, both
 * built from this dialog, so they share its public fields.
 */
package app.clicks

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.mitetfs.sweotes.databinding.DialogRatingBinding

/**
 * Stars and a submit button; submit stores rating and hands it to ratingCallback.
 */
class RatingDialog(context: Context) : Dialog(context) {
    @JvmField
    var rating = 0f

    @JvmField
    var ratingCallback: @JvmSuppressWildcards ((Float) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = DialogRatingBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.ratingBar.onRatingBarChangeListener = RatingChangeListener(this)
        viewBinding.submit.setOnClickListener(RatingDialogClickListener(this, 1))
    }
}
