/*
 * Emits the repository's mood-record quotes to the given collector once each time this object is
 * invoked.
 */
package app.quotes.vm

import com.zenmera.appdata.Quote
import kotlinx.coroutines.flow.FlowCollector

internal class GetMoodRecordCoroutine(
    private val viewModel: QuotesViewModel,
    private val result: FlowCollector<List<Quote>>,
) {

    suspend operator fun invoke() {
        result.emit(viewModel.repository.getMoodRecord())
    }

}
