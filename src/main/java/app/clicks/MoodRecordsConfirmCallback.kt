/*
 * Edits the activity's list and adapter in place, so the steps run in a set order: zero, save,
 * empty, redraw, show the empty state.
 */
package app.clicks

import android.annotation.SuppressLint
import com.zenmera.swtquotes.MoodRecordsActivity

/**
 * Clears the mood records: the shown quotes get weight 0 again and the list empties.
 */
class MoodRecordsConfirmCallback(private val activity: MoodRecordsActivity) : () -> Unit {
    @SuppressLint("NotifyDataSetChanged")
    override fun invoke() {
        activity.moodRecords.forEach { it.weight = 0 }
        // toList copies the records, so emptying the list next does not empty what updateMood
        // received.
        activity.viewModel.updateMood(activity.moodRecords.toList())
        activity.moodRecords.clear()
        activity.adapter.notifyDataSetChanged()
        activity.showNoData()
    }
}
