package names

/** A simple name (kotlin-reflect's Name). */
typealias Identifier = kotlin.reflect.jvm.internal.impl.name.Name
