package app.keyboard

/** Told the soft keyboard's height over a window (0 once it is hidden). */
interface KeyboardHeightCallback {
    fun onKeyboardHeightChanged(height: Int)
}
