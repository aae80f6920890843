package random

/**
 * Holds one java.util.Random per thread for PlatformRandom, made on the thread's first draw.
 */
class RandomHolder : ThreadLocal<java.util.Random>() {
    override fun initialValue(): java.util.Random = java.util.Random()
}
