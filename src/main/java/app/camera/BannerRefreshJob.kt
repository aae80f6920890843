/*
 * Keeps the camera screen's banner fresh: if delayMillis is positive and a banner is already
 * showing, it waits once, then calls loadBannerAd(false, false) every 20 seconds until the scope
 * is cancelled.
 */
package app.camera

import com.ai.language.open.translate.ui.camera.CameraTransActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class BannerRefreshJob(
    private val delayMillis: Long,
    private val activity: CameraTransActivity
) {
    suspend fun run(scope: CoroutineScope) {
        if (delayMillis > 0L && !activity.bannerEmpty && activity.bannerVisible) {
            delay(delayMillis)
        }
        while (scope.isActive) {
            activity.loadBannerAd(false, false)
            delay(20000L)
        }
    }

}
