package store

import stream.DataStream

/** A store of one value of type [T]: its [data] as a stream, changed by [update]. */
interface Store<T> {
    val data: DataStream<T>

    suspend fun update(transform: suspend (T) -> T): T
}
