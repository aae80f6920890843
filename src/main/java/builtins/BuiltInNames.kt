package builtins

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe

/** Names of built-in classes. */
object BuiltInNames {
    /** kotlin.reflect.KClass. */
    @JvmField
    val CLASS_REFERENCE: FqNameUnsafe = StandardNames.FqNames.kClass
}
