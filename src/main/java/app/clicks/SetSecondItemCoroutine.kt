package app.clicks

import app.model.Quote
import com.zenmera.swtquotes.QuoteDefActivity

suspend fun QuoteDefActivity.setSecondItemCoroutine(item: Quote) {
    viewBinding.secondTitle.text = item.text
    viewBinding.secondAuthor.text = item.author
    // setOnClickListener replaces any earlier listener, so repeated calls keep one.
    viewBinding.secondButton.setOnClickListener(
        SecondButtonClickListener(this, 2)
    )
    viewBinding.secondCard.setOnClickListener(
        SecondCollectToggleListener(item, this)
    )
}
