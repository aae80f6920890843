package support

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import kotlin.reflect.jvm.internal.impl.name.ClassId

/** Shared helpers of the copied library code. */
object Helpers {
    /** The class [classId] seen from [module], or a not-found placeholder from [notFoundClasses]. */
    @JvmStatic
    fun findClass(module: ModuleDescriptor, classId: ClassId, notFoundClasses: NotFoundClasses): ClassDescriptor =
        FindClassInModuleKt.findNonGenericClassAcrossDependencies(module, classId, notFoundClasses)

    /** Rethrows the throwables nobody should swallow (VM errors, thread death, linkage errors). */
    @JvmStatic
    fun rethrowIfFatal(t: Throwable) {
        when (t) {
            is VirtualMachineError -> throw t
            is ThreadDeath -> throw t
            is LinkageError -> throw t
        }
    }
}
