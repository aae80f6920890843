package app.startup2

import app.data2.UserSession
import kotlinx.coroutines.CoroutineScope

class ConfigSyncCoroutine : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        UserSession.refreshUser(forceRefresh = false)
    }
}
