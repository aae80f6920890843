package builtins

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils

/** Checks on built-in classes. */
object BuiltInTypes {
    /** Whether [descriptor] is the class named [fqName]. */
    @JvmStatic
    fun isClassOf(descriptor: ClassDescriptor, fqName: FqNameUnsafe): Boolean = DescriptorUtils.getFqName(descriptor) == fqName
}
