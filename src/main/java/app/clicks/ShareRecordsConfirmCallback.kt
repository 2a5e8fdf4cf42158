/*
 * Unlike the mood records version, this works on a mixed list, so only its Quote items are zeroed
 * and saved.
 */
package app.clicks

import android.annotation.SuppressLint
import com.zenmera.appdata.Quote
import com.zenmera.swtquotes.ShareRecordsActivity

/**
 * Clears the share records: the shown quotes get weight 0 again and the list empties.
 */
class ShareRecordsConfirmCallback(private val activity: ShareRecordsActivity) : () -> Unit {
    @SuppressLint("NotifyDataSetChanged")
    override fun invoke() {
        // filterIsInstance builds a new list without nulls or other types. onEach zeroes the
        // weights and returns that list, which survives the clear below.
        val quotes = activity.quoteList.filterIsInstance<Quote>().onEach { it.weight = 0 }
        activity.viewModel.updateMood(quotes)
        activity.quoteList.clear()
        activity.viewBinding.quotes.adapter?.notifyDataSetChanged()
        activity.showNoData()
    }
}
