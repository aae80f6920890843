package platform

import random.PlatformRandom
import random.RandomBase

/**
 * What the platform supplies to RandomBase: its default generator, a PlatformRandom (one
 * java.util.Random per thread).
 */
object PlatformDefaults {
    val implementations = Implementations()

    class Implementations {
        fun defaultRandom(): RandomBase = PlatformRandom()
    }
}
