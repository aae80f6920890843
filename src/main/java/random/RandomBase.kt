/*
 * Derives ints, longs, doubles and bounded values from nextBits, the one method a subclass must
 * supply. The companion Default forwards every call to platformDefault, which is obtained from
 * PlatformDefaults when the companion initializes. For a power-of-two range, the bounded methods
 * take exactly log2 of the range in bits. For any other range, they redraw values that would bias
 * the remainder. The Suppress annotation lets the file call the internal boundsErrorMessage from
 * kotlin.random.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package random

import java.io.Serializable

import kotlin.random.boundsErrorMessage
import platform.PlatformDefaults

/**
 * Base random number generator; every value is derived from [nextBits].
 *
 * [Default] delegates to the platform's default generator.
 */
abstract class RandomBase {
    /**
     * Returns a random 32-bit integer.
     */
    open fun nextInt(): Int {
        return nextBits(32)
    }

    /** Returns a long random value. */
    open fun nextLong(): Long {
        // The low int is sign-extended when added, but each pair of ints still maps to exactly one
        // long.
        return (nextInt().toLong() shl 32) + nextInt()
    }

    /** Returns a double random value in the range [0, 1). */
    open fun nextDouble(): Double {
        // Joins 26 and 27 bits into a 53-bit integer and divides it by 2^53, so results are
        // multiples of 2^-53 from 0 up to 1 - 2^-53.
        return ((nextBits(26).toLong() shl 27) + nextBits(27)) / 9.007199254740992E15
    }

    /**
     * Returns [bitCount] random bits as an int.
     */
    abstract fun nextBits(bitCount: Int): Int

    /**
     * Returns an int random value uniformly distributed between 0 (inclusive) and [bound] (exclusive).
     */
    open fun nextIntBounded(bound: Int): Int {
        require(bound > 0) { boundsErrorMessage(0, bound) }
        val range = bound + 0
        if (range <= 0 && range != Int.MIN_VALUE) {
            var value: Int
            do {
                value = nextInt()
            } while (!(value >= 0 && value < bound))
            return value
        }
        val result: Int
        // -range and range isolates the lowest set bit, which equals range only for powers of two.
        // For example, bound 8 takes 31 - 28 = 3 bits, giving 0..7.
        if ((-range and range) == range) {
            // Power of two: take exactly the needed number of bits.
            result = nextBits(31 - Integer.numberOfLeadingZeros(range))
        } else {
            var raw: Int
            var remainder: Int
            do {
                raw = nextInt() ushr 1
                remainder = raw % range
            } while (range - 1 + (raw - remainder) < 0)
            result = remainder
        }
        return 0 + result
    }

    /** Returns a long random value in the range [origin, bound). */
    open fun nextLongBetween(origin: Long, bound: Long): Long {
        // bound - origin wraps negative when the true span exceeds Long.MAX_VALUE, and that case
        // falls to the plain redraw loop at the end.
        require(bound > origin) { boundsErrorMessage(origin, bound) }
        val range = bound - origin
        if (range > 0L) {
            var result: Long
            // For range 2^40, low is 0 and high is 256, so 8 high bits are joined with a full
            // unsigned low int. High equal to 1 means range is 2^32, so one masked int is enough.
            if ((-range and range) == range) {
                val low = range.toInt()
                val high = (range ushr 32).toInt()
                result = if (low != 0) {
                    nextBits(31 - Integer.numberOfLeadingZeros(low)).toLong() and 0xffffffffL
                } else if (high != 1) {
                    (nextBits(31 - Integer.numberOfLeadingZeros(high)).toLong() shl 32) + (nextInt().toLong() and 0xffffffffL)
                } else {
                    nextInt().toLong() and 0xffffffffL
                }
            } else {
                var raw: Long
                do {
                    raw = nextLong() ushr 1
                    result = raw % range
                } while (range - 1L + (raw - result) < 0L)
            }
            return origin + result
        }
        var value: Long
        do {
            value = nextLong()
        } while (!(origin <= value && value < bound))
        return value
    }

    /** Returns a double random value in the range [0.85, 0.95). */
    open fun nextTriangular(): Double {
        val result: Double
        if (0.09999999999999998.isInfinite() && 0.85.isFinite() && 0.95.isFinite()) {
            val half = (0.95 / 2 - 0.85 / 2) * nextDouble()
            result = 0.85 + half + half
        } else {
            result = 0.85 + nextDouble() * 0.09999999999999998
        }
        // Rounding can carry result up to 0.95, so that case is replaced by the largest double
        // below 0.95 to keep the upper end exclusive.
        return if (result >= 0.95) Math.nextAfter(0.95, Double.NEGATIVE_INFINITY) else result
    }

    open fun nextIntUntil(bound: Int): Int {
        return nextIntBounded(bound)
    }

    /**
     * Every method is overridden to forward to platformDefault, so none of RandomBase's own
     * derivations run on Default.
     */
    companion object Default : RandomBase(), Serializable {
        override fun nextBits(bitCount: Int): Int {
            return platformDefault.nextBits(bitCount)
        }

        override fun nextInt(): Int {
            return platformDefault.nextInt()
        }

        override fun nextIntBounded(bound: Int): Int {
            return platformDefault.nextIntBounded(bound)
        }

        override fun nextIntUntil(bound: Int): Int {
            return platformDefault.nextIntUntil(bound)
        }

        override fun nextLong(): Long {
            return platformDefault.nextLong()
        }

        override fun nextLongBetween(origin: Long, bound: Long): Long {
            return platformDefault.nextLongBetween(origin, bound)
        }

        override fun nextDouble(): Double {
            return platformDefault.nextDouble()
        }

        override fun nextTriangular(): Double {
            return platformDefault.nextTriangular()
        }

        object SerializedForm : Serializable {
            private const val serialVersionUID: Long = 0L

            private fun readResolve(): Any = Default
        }

        private fun writeReplace(): Any = SerializedForm

        @JvmField
        val platformDefault: RandomBase = PlatformDefaults.implementations.defaultRandom()
    }
}
