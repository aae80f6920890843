package timesource

/** Clocks: standard = the monotonic one (System.nanoTime). */
object TimeSources {
    @JvmField
    val standard: () -> Long = { System.nanoTime() }
}
