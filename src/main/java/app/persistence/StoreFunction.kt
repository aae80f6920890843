package app.persistence

/** A step run on a database value or cursor (the event store's function type). */
interface StoreFunction {
    fun apply(input: Any?): Any?
}
