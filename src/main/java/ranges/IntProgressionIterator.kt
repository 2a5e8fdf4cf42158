/*
 * Iterates an Int progression from first toward last by step.
 */
package ranges

import java.util.NoSuchElementException

internal class IntProgressionIterator(first: Int, last: Int, val step: Int) : IntIterator() {
    private val finalElement = last
    /**
     * Starts empty when step points away from last, e.g. first 5, last 1, step 1.
     */
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext


    override fun nextInt(): Int {
        val value = next
        // Iteration ends only on an exact match, so last must be first plus whole steps.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}
