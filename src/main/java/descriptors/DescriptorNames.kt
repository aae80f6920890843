package descriptors

// kotlin-reflect's descriptor types under the names DispatchHolder's annotation reader uses.

typealias ClassModel = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
typealias DescriptorKind = kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
typealias ModuleModel = kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor

/** Where a declaration comes from: none. */
object SourceElements {
    @JvmField
    val NONE: kotlin.reflect.jvm.internal.impl.descriptors.SourceElement = kotlin.reflect.jvm.internal.impl.descriptors.SourceElement.NO_SOURCE
}
