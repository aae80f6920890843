package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlin.coroutines.CoroutineContext

/**
 * The app-lifetime scope the Java code launches its coroutine bodies in (as GlobalScope), under
 * the names its callers use.
 */
object AppDispatchers : CoroutineScope {
    override val coroutineContext: CoroutineContext get() = GlobalScope.coroutineContext

    @JvmField val main: AppDispatchers = this
    @JvmField val scope: AppDispatchers = this
    @JvmField val appScope: AppDispatchers = this
    @JvmField val IO: AppDispatchers = this
}
