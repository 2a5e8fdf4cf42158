/*
 * Seeds the quote table at startup. It reads a JSON array of quote texts from asset qu and author
 * lines from asset na, pairs them by index, shuffles them, and bulk-inserts them.
 */
package app.quotes.vm

import com.zenmera.appdata.Quote
import com.zenmera.AppContext
import org.json.JSONArray

class InitTextMoodCoroutine(private val viewModel: AppStartViewModel) {

    suspend operator fun invoke() {
        // Only an empty table is seeded, so later launches skip reading the assets.
        if (viewModel.repository.count() == 0) {
            val qu = AppContext.appContext.assets.open("qu").bufferedReader().use { it.readText() }
            val na = AppContext.appContext.assets.open("na").bufferedReader().use { it.readLines() }
            val data = mutableListOf<Quote>()
            JSONArray(qu).apply {
                for (i in 0 until length()) {
                    data.add(
                        Quote(getString(i)).apply {
                            if (i < na.size) author = na[i]
                        })
                }
            }
            data.shuffle()
            viewModel.repository.insertAll(data)
        }
    }

}
