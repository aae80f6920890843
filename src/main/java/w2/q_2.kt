package w2

/** Glide's model-loader factory in its shrunk shape: u = build(registry), d = teardown. */
interface q_2 {
    fun u(factory: b6.e0_2): b6.z_2

    fun d()
}
