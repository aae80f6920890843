/*
 * Waits 30 minutes, then requests the Firebase messaging token every 30 minutes and ignores the
 * result, stopping once the scope is inactive; runCatching discards any exception.
 */
package app.push

import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun tokenRefreshLoop(scope: CoroutineScope) {
    if (!scope.isActive) return
    delay(TimeUnit.MINUTES.toMillis(30))
    while (true) {
        runCatching {
            FirebaseMessaging.getInstance()
                ?.token
                ?.addOnCompleteListener { }
        }

        if (!scope.isActive) return
        delay(TimeUnit.MINUTES.toMillis(30))
    }
}
