/*
 * Iterates from first toward last; isEmpty holds when step points away from last, so 5 to 1 is
 * empty by step 1 but yields 5, 4, 3, 2, 1 by step -1.
 */
package ranges

/**
 * Ints from first to last by step.
 */
open class IntProgression internal constructor(start: Int, endInclusive: Int, val step: Int) : Iterable<Int> {
    val first: Int = start
    val last: Int = endInclusive

    open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    override fun iterator(): Iterator<Int> = IntProgressionIterator(first, last, step)
}
