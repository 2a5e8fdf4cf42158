package randombase

import kotlin.random.Random

/**
 * A Kotlin Random drawing its bits from a java.util.Random.
 */
abstract class RandomSource : Random() {
    abstract val impl: java.util.Random

    override fun nextBits(bitCount: Int): Int = impl.nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
}
