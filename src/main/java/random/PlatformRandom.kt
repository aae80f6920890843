/*
 * impl hands out the java.util.Random held in randomHolder.
 */
package random

import java.util.Random

class PlatformRandom : JavaRandomBase() {
    @JvmField
    val randomHolder = RandomHolder()

    override fun impl(): Random {
        return randomHolder.get()
    }
}
