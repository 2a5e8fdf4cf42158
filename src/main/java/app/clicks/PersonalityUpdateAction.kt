/*
 * Invoking it calls PersonalityActivity2.bindAd with the activity given at construction.
 */
package app.clicks

import com.zenmera.swtquotes.PersonalityActivity2

class PersonalityUpdateAction(private val activity: PersonalityActivity2) : () -> Unit {
    override fun invoke() {
        PersonalityActivity2.bindAd(activity)
    }
}
