/*
 * Once the activity is at least started, takes the first list its quote flow emits. On the main
 * thread it binds item 0 to the first card and item 1 to the second, each only if present.
 */
package app.clicks

import androidx.lifecycle.whenStarted
import com.zenmera.swtquotes.QuoteDefActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

suspend fun QuoteDefActivity.setDataCoroutine() {
    whenStarted {
        val quoteArray = viewModel.getQuoteDef().first()
        if (quoteArray.isNotEmpty()) {
            val firstItem = quoteArray[0]
            withContext(Dispatchers.Main) {
                setFirstItemCoroutine(firstItem)
            }
        }
        if (quoteArray.size > 1) {
            val secondItem = quoteArray[1]
            withContext(Dispatchers.Main) {
                setSecondItemCoroutine(secondItem)
            }
        }
    }
}
