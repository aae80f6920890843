package db

/** Bit sizes of packed layout constraints: how many bits a size needs (13, 15, 16 or 18). */
object BitUtils {
    @JvmStatic
    fun bitsNeeded(size: Int): Int = when {
        size < 0x1FFF -> 13
        size < 0x7FFF -> 15
        size < 0xFFFF -> 16
        size < 0x3FFFF -> 18
        else -> throw IllegalArgumentException("Can't represent a size of $size in Constraints")
    }
}
