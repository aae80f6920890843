package random

/**
 * A RandomBase whose bits come from the java.util.Random that [impl] returns, as kotlin.random's
 * platform random does: the upper [nextBits] bits of one nextInt.
 */
abstract class JavaRandomBase : RandomBase() {
    abstract fun impl(): java.util.Random

    override fun nextBits(bitCount: Int): Int =
        (impl().nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)
}
