/*
 * Serves quote records from the app database to the UI as cold flows, and runs writes on the IO
 * dispatcher inside viewModelScope. getQuoteDef first seeds a nearly empty table from two bundled
 * asset files, then sets weight 10 on the first two stored quotes and emits that pair. Writes are
 * launched without waiting, so a flow collected right afterwards may not see them yet.
 */
package app.quotes.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.zenmera.AppContext
import com.zenmera.appdata.AppDatabase
import com.zenmera.appdata.Quote
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class QuotesViewModel(context: Application) : AndroidViewModel(context) {

  val repository = AppDatabase.database.value.dao()

  fun getQuoteDef(): Flow<List<Quote>> = flow {
    // Seed the table from the bundled assets when it holds fewer than two quotes
    if (repository.count() < 2) {
      val text = AppContext.appContext.assets.open("qu").bufferedReader().use { it.readText() }
      val na = AppContext.appContext.assets.open("na").bufferedReader().use { it.readLines() }


      val list = mutableListOf<Quote>()
      // The first asset is parsed as a JSON array of strings, and the second gives one author per
      // line, matched by index, so quotes past its last line get no author.
      val array = org.json.JSONArray(text)
      var i = 0
      repeat(array.length()) {
        val st = array.getString(i)
        val quote = Quote(st, "TextMood")
        if (i < na.size) {
          quote.author = na[i]
        }
        list.add(quote)
        i++
      }
      // The list is shuffled before insertion, so the insert order does not follow the asset
      // order.
      list.shuffle()
      repository.insertAll(list)
    }
    val quotes = repository.getAll()
    // This needs at least two rows, because first() and [1] throw otherwise; an asset array with a
    // single string would leave only one.
    var firstQuote = quotes.first()
    var secondQuote = quotes[1]
    firstQuote.weight = 10
    secondQuote.weight = 10
    repository.update(firstQuote)
    repository.update(secondQuote)
    emit(listOf(firstQuote, secondQuote))
  }


  /**
   * The body is handed to a callable object that receives this view model and this flow's
   * collector.
   */
  fun getMoodRecords(): Flow<List<Quote>> = flow { GetMoodRecordCoroutine(this@QuotesViewModel, this)() }

  fun getCollectedRecords(): Flow<List<Quote>> = flow { GetCollectedRecordCoroutine(this@QuotesViewModel, this)() }

  fun shareRecords(): Flow<List<Quote>?> = flow {
    emit(repository.getMoodRecord())
  }

  fun insertMood(mood: Quote) {
    viewModelScope.launch(Dispatchers.IO) {
      repository.insert(mood)
    }
  }

  fun updateMood(quote: Quote) {
    viewModelScope.launch(Dispatchers.IO) {
      repository.update(quote)
    }
  }

  fun updateMood(quotes: List<Quote>) {
    viewModelScope.launch(Dispatchers.IO) {
      // All updates run one after another in a single coroutine.
      quotes.forEach { repository.update(it) }
    }
  }

}
