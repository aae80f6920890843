package app.ui.screentrans

import android.media.projection.MediaProjection
import com.ai.language.open.translate.ui.screen.MediaProjectionService

/** When the screen capture is stopped (by the system or the user), the service stops too. */
class ProjectionCallback(private val service: MediaProjectionService) : MediaProjection.Callback() {
    override fun onStop() {
        service.stopSelf()
    }
}
