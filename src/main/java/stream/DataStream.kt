package stream

/** A stream of values (kotlinx's Flow). */
typealias DataStream<T> = kotlinx.coroutines.flow.Flow<T>
