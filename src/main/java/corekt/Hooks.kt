package corekt

/** Told when a pass begins and ends. */
interface Hooks {
    fun onBegin()

    fun onEnd()
}
