/*
 * Coroutine block that clears BaseApplication.isLaunchReported, then sends a new SessionTypeHelper
 * to KeyedJobRegistry, keyed by that class's fully qualified name.
 */
package app.startup2

import app.translate.KeyedJobRegistry
import app.translate.SessionTypeHelper
import com.ai.language.open.translate.app.BaseApplication
import kotlinx.coroutines.CoroutineScope

class ServiceRegistrationCoroutine : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        BaseApplication.isLaunchReported = false
        KeyedJobRegistry.sendKeyedEvent(
            SessionTypeHelper::class.java.name,
            SessionTypeHelper()
        )
    }
}
