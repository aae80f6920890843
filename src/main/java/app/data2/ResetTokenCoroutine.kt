package app.data2

import kotlinx.coroutines.CoroutineScope

/**
 * Launched by UserSession.refreshUser after the backend rejected the stored pass token (-107) and
 * the token was cleared: asks again at once, so major/start hands out a new session.
 */
class ResetTokenCoroutine : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        UserSession.refreshUser(forceRefresh = true)
    }
}
