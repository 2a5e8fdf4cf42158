/*
 * Shows the quote on the second card and sets its button to ActionClickListener type 2. Card
 * clicks go to CollectToggleTextListener for this quote.
 */
package app.clicks

import com.zenmera.appdata.Quote
import com.zenmera.swtquotes.QuoteDefActivity

suspend fun QuoteDefActivity.setSecondItemCoroutine(item: Quote) {
    viewBinding.secondTitle.text = item.text
    viewBinding.secondAuthor.text = item.author
    viewBinding.secondButton.setOnClickListener(
        ActionClickListener(this, 2)
    )
    viewBinding.secondCard.setOnClickListener(
        CollectToggleTextListener(item, this)
    )
}
