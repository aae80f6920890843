package app.analytics

import app.data2.UserSession
import kotlinx.coroutines.CoroutineScope

/** After the ads channel reported a campaign install (pushes were switched on): the user's record is brought up to date. */
class StatusSyncJob(completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        UserSession.refreshUser(forceRefresh = false)
    }
}
