package functions

/** A callable with value parameters (a constructor or function descriptor). */
typealias FunctionBase = kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
