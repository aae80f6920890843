package app.camera

import android.hardware.camera2.CaptureRequest
import com.ai.language.open.translate.ui.camera.CameraTransActivity

/**
 * An action of the camera screen run once the translation check has passed. Kind 2 takes a
 * picture: it starts the focus lock, and the capture callback (CaptureStateListener) takes the
 * still picture once focus and exposure have settled.
 */
class CameraTransAction(
    private val activity: CameraTransActivity,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        try {
            val builder = activity.previewRequestBuilder ?: return
            builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START)
            // State 1: waiting for the focus lock.
            activity.captureState = 1
            activity.captureSession?.capture(builder.build(), activity.captureCallback, activity.backgroundHandler)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
