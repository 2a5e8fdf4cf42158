/*
 * Holds the personality test as process-wide state: the pages fill items and options, and the
 * result and exit paths clear them, as the tests expect.
 */
package data

import java.util.TreeMap

/**
 * The personality test in progress: the parsed topics, and the option chosen on each page (0..4),
 * in page order.
 */
object AppDataStore {
    @JvmField
    val items = ArrayList<PersonalityItems>()

    /**
     * TreeMap keeps keys sorted, so iteration runs in page order however the answers were stored.
     */
    @JvmField
    val options = TreeMap<Int, PersonalityOption>()

    /**
     * Results A, B, C and D.
     */
    val titles = listOf("The Dreamer", "The Thinker", "The Doer", "The Helper")

    /**
     * Aligned with titles: descriptions[i] belongs to titles[i].
     */
    val descriptions = listOf(
        "You live in ideas and colours. Quiet moments feed you, and you see beauty where others pass by.",
        "You weigh things before you act. Reason is your compass, and people trust your calm judgement.",
        "You turn plans into deeds. Energy and courage carry you, and you bring others along with you.",
        "You care for the people around you. Warmth is your strength, and others feel at home beside you."
    )
}
