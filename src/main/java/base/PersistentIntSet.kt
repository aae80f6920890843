/*
 * Immutable int set. Two 64-bit words store the members from offset to offset+127 as bits, and a
 * sorted overflow array stores members below offset. contains picks the store from element minus
 * offset. withBitOne returns a set that includes 1, or this set when 1 is already present.
 * Iteration yields the overflow array, then the low word, then the high word.
 */
package base

class PersistentIntSet(
    val highBits: Long,
    val lowBits: Long,
    val offset: Int,
    val overflow: IntArray?
) : Iterable<Int> {
    companion object {
        @JvmField
        val EMPTY = PersistentIntSet(0L, 0L, 0, null)
    }

    /**
     * Example with offset 10: 9 searches overflow, 12 tests lowBits bit 2, 80 tests highBits bit
     * 6, and 138 is always false.
     */
    operator fun contains(element: Int): Boolean {
        val offsetElement = element - offset
        return when {
            (offsetElement < 0) -> overflow?.binarySearch(element)?.let { it >= 0 } == true
            (offsetElement >= 128) -> false
            (offsetElement >= 64) -> highBits and (1L shl (offsetElement - 64)) != 0L
            else -> lowBits and (1L shl offsetElement) != 0L
        }
    }

    fun withBitOne(): PersistentIntSet {
        // offsetBit is where 1 falls in the window. Each branch builds a new set only when 1 is
        // absent; otherwise control reaches return this.
        val offsetBit = 1 - offset
        if (offsetBit >= 0 && offsetBit < 64) {
            val mask = 1L shl offsetBit
            if (lowBits and mask == 0L) {
                return PersistentIntSet(highBits, lowBits or mask, offset, overflow)
            }
        } else if (offsetBit >= 64 && offsetBit < 128) {
            val mask = 1L shl (offsetBit - 64)
            if (highBits and mask == 0L) {
                return PersistentIntSet(highBits or mask, lowBits, offset, overflow)
            }
        } else if (offsetBit >= 128) {
            // offsetBit of 128 or more means offset is at most -127, so 1 lies above the window.
            if (!contains(1)) {
                // Slide the bit window up, moving low bits that fall below it into the overflow array
                var newHighBits = highBits
                var newLowBits = lowBits
                var newOffset = offset
                var newOverflow: ArrayList<Int>? = null
                // At most two passes run. With offset -130, low bits become overflow values i-130,
                // the high word shifts down to offset -66 and is also moved out, and the window
                // resets to offset 0 with both words empty.
                while (newOffset < 0) {
                    if (newLowBits != 0L) {
                        var list = newOverflow
                        if (list == null) {
                            // The old entries are copied first, so the appended values, which are
                            // higher, keep the array ascending when the old entries lie below the
                            // old offset.
                            list = ArrayList()
                            if (overflow != null) {
                                for (element in overflow) list.add(element)
                            }
                            newOverflow = list
                        }
                        for (i in 0 until 64) {
                            if (newLowBits and (1L shl i) != 0L) {
                                list.add(i + newOffset)
                            }
                        }
                    }
                    if (newHighBits == 0L) {
                        newLowBits = 0L
                        newOffset = 0
                        break
                    }
                    newOffset += 64
                    newLowBits = newHighBits
                    newHighBits = 0L
                }
                // The recursive call now sees offsetBit 1 and sets bit 1 of lowBits.
                return PersistentIntSet(newHighBits, newLowBits, newOffset, newOverflow?.toIntArray() ?: overflow).withBitOne()
            }
        } else {
            // Here offset is above 1, so 1 lies below the window and belongs in overflow.
            val array = overflow ?: return PersistentIntSet(highBits, lowBits, offset, intArrayOf(1))
            val location = array.binarySearch(1)
            if (location < 0) {
                // binarySearch returns minus the insertion point minus one. For example, [-5, 7]
                // gives -2, so 1 goes at index 1, giving [-5, 1, 7].
                val insertLocation = -(location + 1)
                val newSize = array.size + 1
                val newOverflow = IntArray(newSize)
                array.copyInto(newOverflow, 0, 0, insertLocation)
                // Copies the tail one slot to the right, leaving insertLocation free.
                array.copyInto(newOverflow, insertLocation + 1, insertLocation, newSize - 1)
                newOverflow[insertLocation] = 1
                return PersistentIntSet(highBits, lowBits, offset, newOverflow)
            }
        }
        return this
    }

    /**
     * Values are produced lazily and come out ascending while overflow stays sorted and below
     * offset.
     */
    override fun iterator(): Iterator<Int> = sequence {
        overflow?.let { for (element in it) yield(element) }
        if (lowBits != 0L) {
            for (i in 0 until 64) {
                if ((lowBits and (1L shl i)) != 0L) {
                    yield(i + offset)
                }
            }
        }
        if (highBits != 0L) {
            for (i in 0 until 64) {
                if ((highBits and (1L shl i)) != 0L) {
                    yield(i + 64 + offset)
                }
            }
        }
    }.iterator()

    override fun toString(): String = "${super.toString()} [${map { it.toString() }.joinToString(", ")}]"
}
