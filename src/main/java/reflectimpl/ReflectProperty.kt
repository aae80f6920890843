package reflectimpl

/** A Kotlin property seen through reflection. */
typealias ReflectProperty = kotlin.reflect.KProperty<*>
