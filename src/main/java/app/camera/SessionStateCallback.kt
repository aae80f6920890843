package app.camera

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import app.translate.ToastUtils
import com.ai.language.open.translate.R
import com.ai.language.open.translate.ui.camera.CameraTransActivity

class SessionStateCallback(
    private val activity: CameraTransActivity
) : CameraCaptureSession.StateCallback() {
    override fun onConfigured(session: CameraCaptureSession) {
        // The camera is already closed
        if (activity.cameraDevice == null) {
            return
        }
        // When the session is ready, we start displaying the preview.
        activity.captureSession = session
        // Failures are only printed. captureSession is already stored by this point.
        try {
            // Auto focus should be continuous for camera preview.
            activity.previewRequestBuilder!!.set(
                CaptureRequest.CONTROL_AF_MODE,
                CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
            )
            // Finally, we start displaying the camera preview.
            activity.applyAeMode(activity.previewRequestBuilder)
            // The request is built only after AF and AE are set, because build takes the builder's
            // settings at that moment.
            activity.captureRequest = activity.previewRequestBuilder!!.build()
            activity.captureSession?.setRepeatingRequest(
                activity.captureRequest!!,
                activity.captureCallback, activity.backgroundHandler
            )
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * A failed configuration only shows a toast, and no preview request is sent.
     */
    override fun onConfigureFailed(session: CameraCaptureSession) {
        ToastUtils.showToast(activity, R.string.label_failed)
    }
}
