package resolve

/** Classes that could not be found (kotlin-reflect's NotFoundClasses). */
typealias MissingClasses = kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
