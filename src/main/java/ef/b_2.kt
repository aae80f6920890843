package ef

/** Markers a flow's state uses: a = the stand-in for a null value. */
object b_2 {
    @JvmField
    val a: Any = Marker("NULL")

    private class Marker(private val name: String) {
        override fun toString() = name
    }
}
