package k5

/** Lottie's value parser (package-private in Lottie) in its shrunk shape: h0 = parse(reader, scale). */
interface c0_2 {
    @Throws(l5.a_2::class)
    fun h0(reader: l5.b_2, scale: Float): Any
}

/** Lottie's JSON helpers: d = the number the reader is at, as a Float. */
object m_2 {
    @JvmStatic
    fun d(reader: l5.b_2): Float = reader.nextDouble().toFloat()
}
