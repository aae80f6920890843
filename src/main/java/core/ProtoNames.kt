/*
 * Turns an index into a metadata name table into a ClassId or a Name by delegating to
 * kotlin-reflect's NameResolverUtilKt.
 */
package core

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt

/** Names read from a metadata name table (kotlin-reflect's NameResolver helpers). */
object ProtoNames {
    @JvmStatic
    fun classIdOf(nameResolver: NameResolver, index: Int): ClassId = NameResolverUtilKt.getClassId(nameResolver, index)

    @JvmStatic
    fun nameOf(nameResolver: NameResolver, index: Int): Name = NameResolverUtilKt.getName(nameResolver, index)
}
