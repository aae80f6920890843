package app.startup2

import app.data2.UserSession
import kotlinx.coroutines.CoroutineScope

class ConfigSyncCoroutine() : suspend (CoroutineScope) -> Unit {

    /** StartupTask builds it as a launch block with its (unused) continuation argument. */
    constructor(completion: Any?) : this()

    override suspend fun invoke(scope: CoroutineScope) {
        UserSession.refreshUser(forceRefresh = false)
    }
}
