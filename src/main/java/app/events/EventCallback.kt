package app.events

/** Told that an event happened. */
interface EventCallback {
    fun onEvent()
}
