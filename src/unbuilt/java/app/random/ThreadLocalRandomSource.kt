/*
 * Backs Kotlin's Random with the calling thread's ThreadLocalRandom, fetching current() on every
 * call so one instance can serve many threads, and sends the bounded and ranged calls straight to
 * ThreadLocalRandom's own bounded methods.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

class ThreadLocalRandomSource : AbstractPlatformRandom() {
    override val impl: Random
        get() = ThreadLocalRandom.current()

    override fun nextDouble(until: Double): Double {
        val res = ThreadLocalRandom.current().nextDouble(until)
        return res
    }

    override fun nextInt(from: Int, until: Int): Int {
        val res = ThreadLocalRandom.current().nextInt(from, until)
        return res
    }

    override fun nextLong(until: Long): Long {
        val res = ThreadLocalRandom.current().nextLong(until)
        return res
    }
    override fun nextLong(from: Long, until: Long): Long {
        val res = ThreadLocalRandom.current().nextLong(from, until)
        return res
    }
}
