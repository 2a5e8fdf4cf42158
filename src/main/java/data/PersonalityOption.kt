/*
 * selected is set on the chosen option; the tests expect the other options of that topic cleared.
 */
package data

/**
 * One answer of a topic: toTopic is the topic the next page shows, resultType the result it
 * gives ("null" for none).
 */
class PersonalityOption(val text: String, val letter: String, val toTopic: Int, val resultType: String) {
    var selected = false
}
