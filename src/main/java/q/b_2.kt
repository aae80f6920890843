package q

/** A collector slot's states: f = idle (no pending update), g = an update is pending. */
object b_2 {
    @JvmField
    val f: Any = Marker("NONE")

    @JvmField
    val g: Any = Marker("PENDING")

    private class Marker(private val name: String) {
        override fun toString() = name
    }
}
