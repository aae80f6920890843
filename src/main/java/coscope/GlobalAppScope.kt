package coscope

import app.coroutine.AppScope
import kotlinx.coroutines.CoroutineScope

/** The app-wide coroutine scope (app.coroutine.AppScope) as INSTANCE. */
object GlobalAppScope {
    @JvmField
    val INSTANCE: CoroutineScope = AppScope.scope
}
