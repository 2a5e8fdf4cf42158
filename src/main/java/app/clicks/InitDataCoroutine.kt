/*
 * Picks two random indexes below count into bottleIndexes. Then, on the main thread, it gives the
 * bottle image to each data view whose index lies below the quote array size and was not picked.
 * It also shows a random quote's text and author.
 */
package app.clicks

import com.zenmera.swtquotes.MainActivity
import com.mitetfs.sweotes.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.random.Random

suspend fun MainActivity.initDataCoroutine(count: Int) {
    // Draws can repeat, so one or two slots are skipped; count must be positive for nextInt.
    repeat(2) {
        val index = Random.nextInt(count)
        bottleIndexes.add(index)
    }
    val quoteArray = viewModel.getData()
    val randomQuote = viewModel.getRandomQuote()
    withContext(Dispatchers.Main) {
        for (index in 0 until count) {
            if (quoteArray.size > index && !bottleIndexes.contains(index)) {
                when (index) {
                    0 -> viewBinding.data1.setImageResource(R.mipmap.ic_bottle)
                    1 -> viewBinding.data2.setImageResource(R.mipmap.ic_bottle)
                    2 -> viewBinding.data3.setImageResource(R.mipmap.ic_bottle)
                    3 -> viewBinding.data4.setImageResource(R.mipmap.ic_bottle)
                }
            }
        }
        viewBinding.titleView.text = randomQuote.text
        viewBinding.authorView.text = randomQuote.author
    }
}
