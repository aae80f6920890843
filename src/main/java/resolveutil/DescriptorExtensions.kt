/*
 * Exposes kotlin-reflect's ClassId lookup for a classifier descriptor as a static method, passing
 * the descriptor straight through and returning the result unchanged.
 */
package resolveutil

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

/** Descriptor helpers (kotlin-reflect's descriptor utilities). */
object DescriptorExtensions {
    @JvmStatic
    fun getClassId(descriptor: ClassifierDescriptor): ClassId? = DescriptorUtilsKt.getClassId(descriptor)
}
