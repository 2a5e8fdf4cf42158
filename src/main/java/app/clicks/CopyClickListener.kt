/*
 * A function object of type (Quote) -> Unit, fitting QuoteAdapter.listener. Each call replaces the
 * primary clip with the quote's text alone, without the author and labelled with the app name,
 * then shows a short toast.
 */
package app.clicks

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.widget.Toast
import com.mitetfs.sweotes.R
import com.zenmera.appdata.Quote

/**
 * A tap on a record: its text goes to the clipboard.
 */
class CopyClickListener(private val activity: Activity, private val clipboard: ClipboardManager) : (Quote) -> Unit {
    override fun invoke(quote: Quote) {
        clipboard.setPrimaryClip(ClipData.newPlainText(activity.getString(R.string.app_name), quote.text))
        Toast.makeText(activity, activity.getString(R.string.text_copied), Toast.LENGTH_SHORT).show()
    }
}
