package app.clicks

import android.content.Intent
import app.model.AppDataStore
import app.model.PersonalityItems
import com.zenmera.swtquotes.PersonalityActivity3
import com.zenmera.swtquotes.PersonalityActivity4

class PersonalitySelectAction(private val model: PersonalityItems, private val activity: PersonalityActivity3) : (Int, Int) -> Unit {
    override fun invoke(source: Int, position: Int) {
        // Afterwards exactly the item at position is selected and all others are cleared.
        for ((index, item) in model.items.withIndex()) {
            item.selected = index == position
        }
        activity.adapter.notifyDataSetChanged()

        // position must be a valid index here, or this line throws.
        AppDataStore.answers[2] = model.items[position]

        val intent = Intent(activity, PersonalityActivity4::class.java)
        activity.startActivity(intent)

        // Finishing this screen keeps back navigation from returning to it.
        activity.finish()
    }
}
