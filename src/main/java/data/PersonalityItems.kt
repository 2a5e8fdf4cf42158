package data

/**
 * One topic of the personality test, with its options.
 */
class PersonalityItems(val title: String, val topicIndex: Int, val options: List<PersonalityOption>)
