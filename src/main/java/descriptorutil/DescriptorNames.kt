/*
 * Gives a kotlin-reflect declaration's fully qualified name by delegating to DescriptorUtils.
 */
package descriptorutil

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils

/** Names of kotlin-reflect descriptors (kotlin-reflect's DescriptorUtils). */
object DescriptorNames {
    /**
     * Nothing is cached, so each call asks DescriptorUtils afresh.
     */
    @JvmStatic
    fun fqNameOf(descriptor: DeclarationDescriptor): FqName = DescriptorUtils.getFqNameSafe(descriptor)
}
