package app.camera

import android.media.ImageReader
import com.ai.language.open.translate.ui.camera.CameraTransActivity
import kotlinx.coroutines.CoroutineScope

/** Takes the picture the camera has just written to the reader (see acquireImageTask). */
class ImageAvailableJob(
    private val activity: CameraTransActivity,
    private val reader: ImageReader
) {
    suspend fun run(scope: CoroutineScope) {
        activity.acquireImageTask(reader)
    }
}
