package app.insets

/** Told the keyboard's height at the bottom of the window (0 when it is hidden). */
fun interface InsetChangeListener {
    fun onInsetChanged(inset: Int)
}
