package home

import com.ai.language.open.translate.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Reloads home's banner once the given time has passed (at once when it is not positive). */
class SignInHandlerJob(
    private val delayMillis: Long,
    private val activity: MainActivity,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis)
        activity.refreshBanner(false, false)
    }
}
