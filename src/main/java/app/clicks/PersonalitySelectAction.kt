package app.clicks

import android.app.Activity
import android.content.Intent
import app.ui.SelectAdapter
import data.AppDataStore
import data.PersonalityItems

/**
 * The answer click of every test page: stores the chosen option at the page's slot and opens the
 * next page.
 */
class PersonalitySelectAction(
    private val model: PersonalityItems,
    private val activity: Activity,
    private val adapter: SelectAdapter,
    private val slot: Int,
    private val next: Class<out Activity>
) : (Int, Int) -> Unit {
    override fun invoke(source: Int, position: Int) {
        // Afterwards exactly the item at position is selected and all others are cleared.
        for ((index, item) in model.options.withIndex()) {
            item.selected = index == position
        }
        adapter.notifyDataSetChanged()

        // position must be a valid index here, or this line throws.
        AppDataStore.options[slot] = model.options[position]

        activity.startActivity(Intent(activity, next))

        // Finishing this screen keeps back navigation from returning to it.
        activity.finish()
    }
}
