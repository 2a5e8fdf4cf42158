/*
 * Shows the quote on the first card and sets its button to ActionClickListener type 2. Card clicks
 * go to CollectToggleListener for this quote.
 */
package app.clicks

import com.zenmera.appdata.Quote
import com.zenmera.swtquotes.QuoteDefActivity

suspend fun QuoteDefActivity.setFirstItemCoroutine(item: Quote) {
    viewBinding.firstTitle.text = item.text
    viewBinding.firstAuthor.text = item.author
    viewBinding.firstButton.setOnClickListener(
        ActionClickListener(this, 2)
    )
    viewBinding.firstCard.setOnClickListener(
        CollectToggleListener(item, this)
    )
}
