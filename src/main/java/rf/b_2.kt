package rf

/** kotlin-reflect's ClassDescriptor. */
typealias b_2 = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
