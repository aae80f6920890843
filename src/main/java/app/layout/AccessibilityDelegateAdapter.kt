package app.layout

/** Packed layout constraints: where the height fields start, by width flags (0..3). */
object AccessibilityDelegateAdapter {
    @JvmField
    val minHeightOffsets = intArrayOf(18, 20, 17, 15)
}
