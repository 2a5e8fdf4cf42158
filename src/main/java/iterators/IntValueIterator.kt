package iterators

/**
 * An Int iterator that hands out primitive ints through nextInt.
 */
abstract class IntValueIterator : Iterator<Int> {
    final override fun next(): Int = nextInt()

    abstract fun nextInt(): Int
}
