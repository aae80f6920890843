package kl

/** retrofit's converter in its shrunk shape: o = convert. */
interface k_2 {
    fun o(o: Any?): Any?
}
