/*
 * Handles new frames from an ImageReader for one of two owners picked by mode. Mode 0 treats the
 * owner as the camera screen and launches ImageAvailableJob on AppScope with the reader. Any other
 * value marks the MediaProjectionService as capturing and saves a pending output file.
 */
package app.camera

import android.content.ContextWrapper
import android.media.ImageReader
import app.coroutine.AppScope
import com.ai.language.open.translate.ui.camera.CameraTransActivity
import com.ai.language.open.translate.ui.screen.MediaProjectionService
import kotlinx.coroutines.launch

class ScreenImageListener(
    private val owner: ContextWrapper,
    private val mode: Int
) : ImageReader.OnImageAvailableListener {
    override fun onImageAvailable(reader: ImageReader) {
        when (mode) {
            0 -> {
                val activity = owner as CameraTransActivity
                AppScope.launch { ImageAvailableJob(activity, reader).run(this) }
            }
            else -> {
                val service = owner as MediaProjectionService
                service.isCapturing = true
                service.outputFile?.let { output ->
                    service.saveFile(output, 60L)
                    // Clearing outputFile after the save means later frames save nothing until a
                    // new file is set.
                    service.outputFile = null
                }
            }
        }
    }
}
