/*
 * Supplies category screens with quotes from the database and seeds the table from asset files
 * when it holds too few rows. getData always runs insertMoods before reading. getRandomQuote runs
 * it only below two rows. It then writes its chosen quote back with weight 10.
 */
package app.quotes.vm

import androidx.lifecycle.ViewModel
import com.zenmera.AppContext
import com.zenmera.appdata.AppDatabase
import com.zenmera.appdata.Quote
import org.json.JSONArray

/**
 * Provide data for each category.
 */
internal class CategoryViewModel : ViewModel() {

    val repository = AppDatabase.database.value.dao()

    /**
     * Mark a shuffled item by set weight to 10.
     */
    suspend fun getRandomQuote(): Quote {
        if (repository.count() < 2) insertMoods()
        // Shuffling a copy and taking the first row picks one quote at random. first() throws if
        // the table is still empty.
        repository.getAll().toMutableList().apply { shuffle() }.first().apply {
            weight = 10
        }.also {
            repository.insert(it)
            return it
        }
    }

    suspend fun getData() = insertMoods().run { repository.getAll() }

    suspend fun insertMoods() {
        // At nine or more rows the asset lists are not read or inserted.
        if (repository.count() >= 9) return
        val qu = AppContext.appContext.assets.open("qu").bufferedReader().use { it.readText() }
        val na = AppContext.appContext.assets.open("na").bufferedReader().use { it.readLines() }
        val data = mutableListOf<Quote>()
        JSONArray(qu).apply {
            for (i in 0 until length()) {
                data.add(
                    Quote(getString(i)).apply {
                        // Authors pair with quotes by index, so quotes past the end of na keep
                        // their default author.
                        if (i < na.size) author = na[i]
                    })
            }
        }
        data.shuffle()
        repository.insertAll(data)
    }

}
