package reflection

/** A Java class read through java.lang.reflect (kotlin-reflect's ReflectJavaClass). */
typealias ReflectJavaClass = kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass
