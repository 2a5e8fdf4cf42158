/*
 * Inclusive Int range with step 1, where all empty ranges are equal.
 */
package ranges

class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1) {
	public operator fun contains(value: Int): Boolean = first <= value && value <= last

	override fun isEmpty(): Boolean = first > last

	/**
	 * Any two empty ranges compare equal, so IntRange(5, 1) equals EMPTY.
	 */
	override fun equals(other: Any?): Boolean =
		other is IntRange && (isEmpty() && other.isEmpty() ||
			first == other.first && last == other.last)

	/**
	 * Every empty range hashes to -1 to stay consistent with equals.
	 */
	override fun hashCode(): Int =
		if (isEmpty()) -1 else (31 * first + last)

	override fun toString(): String = "$first..$last"

	/**
	 * EMPTY uses 1..0 because first is greater than last.
	 */
	companion object {
		/** An empty range of values of type Int. */
		public val EMPTY: IntRange = IntRange(1, 0)
	}
}
