package reflection

/** A Kotlin callable seen through reflection. */
typealias ReflectCallable = kotlin.reflect.KCallable<*>
