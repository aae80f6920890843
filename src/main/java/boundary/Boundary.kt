package boundary

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil
import java.lang.reflect.InvocationHandler

/** Turns a WebView provider object into the boundary interface asked for (androidx.webkit's reflection util). */
object Boundary {
    @JvmStatic
    fun <T> convert(cls: Class<T>, handler: Any?): T? =
        BoundaryInterfaceReflectionUtil.castToSuppLibClass(cls, handler as InvocationHandler?)
}
