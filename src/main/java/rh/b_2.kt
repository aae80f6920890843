package rh

/* kotlinx's flow interfaces in the shrunk shapes app.channel.conflated.ConflatedChannel implements. */

/** A flow: c = collect. */
interface b_2<T> {
    suspend fun c(collector: c_2<T>)
}

/** A flow collector: a = emit. */
interface c_2<T> {
    suspend fun a(value: T)
}

/** A flow whose value can be set: a = emit. */
interface o_2<T> {
    suspend fun a(value: T)
}
