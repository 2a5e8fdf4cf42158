/*
 * Swaps the failed panel for the quote panel first, then reloads the data in a coroutine.
 */
package app.clicks

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zenmera.swtquotes.QuoteDefActivity
import kotlinx.coroutines.launch

/**
 * Try again on the failed view: shows the quotes instead.
 */
class RetryClickListener(private val activity: QuoteDefActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.viewBinding.failed.visibility = View.GONE
        activity.viewBinding.quoteContent.visibility = View.VISIBLE
        // lifecycleScope cancels this job when the activity is destroyed, so a reload never
        // outlives its screen.
        activity.lifecycleScope.launch {
            activity.setDataCoroutine()
        }
    }
}
