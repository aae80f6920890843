package dh

/** kotlin-reflect's ErrorReporter in its shrunk shape: f = reportCannotInferVisibility, h = reportIncompleteHierarchy. */
interface n0_2 {
    fun f(descriptor: of.d_2?)

    fun h(descriptor: rf.b_2?, list: ArrayList<*>)
}
