package app.clicks

import app.model.Quote
import com.zenmera.swtquotes.QuoteDefActivity

suspend fun QuoteDefActivity.setFirstItemCoroutine(item: Quote) {
    viewBinding.firstTitle.text = item.text
    viewBinding.firstAuthor.text = item.author
    // setOnClickListener replaces any earlier listener, so repeated calls keep one.
    viewBinding.firstButton.setOnClickListener(
        FirstButtonClickListener(this, 2)
    )
    viewBinding.firstCard.setOnClickListener(
        CollectToggleListener(item, this)
    )
}
