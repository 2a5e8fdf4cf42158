/*
 * Random source whose every call goes to the calling thread's ThreadLocalRandom, so threads never
 * share one generator's state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package random

import kotlin.random.AbstractPlatformRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomSource : AbstractPlatformRandom() {
    /**
     * Result lies in from inclusive to until exclusive.
     */
    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override val impl: Random
        get() = ThreadLocalRandom.current()
}
