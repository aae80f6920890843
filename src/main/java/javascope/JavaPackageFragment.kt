package javascope

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.name.Name

/** A package fragment read from Java classes: its scope finds the class of a Java class. */
interface JavaPackageFragment {
    val scope: Scope

    interface Scope {
        val javaScope: JavaScope
    }

    interface JavaScope {
        fun findClassByJavaClass(name: Name, javaClass: JavaClass): ClassDescriptor?
    }
}
