package app.translate

/**
 * Receives the text the user copies while the app is in front (ClipboardChangeListener hands it
 * on with the preference key it goes under) and keeps the latest one there.
 */
object AbstractsController {
    /** Copied text is kept; the listener reads the flag before handing the text on. */
    @JvmField
    var enabled = true

    @JvmStatic
    fun onClipboardText(text: String?, key: String) {
        if (enabled) {
            PrefStore.put(text, key)
        }
    }
}
