/*
 * Coroutine block that refreshes the user session through UserSession.refreshUser without forcing
 * it.
 */
package app.startup2

import app.data2.UserSession
import kotlinx.coroutines.CoroutineScope

class SyncRefreshCoroutine : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        UserSession.refreshUser(forceRefresh = false)
    }
}
