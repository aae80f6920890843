package javaresolve

import kotlin.reflect.jvm.internal.impl.load.java.components.JavaResolverCache

/** Default Java resolution components. */
object JavaResolverDefaults {
    /** The resolver cache that records nothing. */
    @JvmField
    val RESOLVER_CACHE: JavaResolverCache = JavaResolverCache.EMPTY
}
