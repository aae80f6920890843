/*
 * Drives the photo capture sequence from camera results: processResult compares the autofocus and
 * auto-exposure states with the activity's captureState and calls takePicture once both have
 * settled. captureState is shared with the activity and only moves forward here, through 2 and 3
 * to 4. The precapture trigger reuses the activity's previewRequestBuilder, captureSession,
 * captureCallback and backgroundHandler. captureStage picks which callbacks feed processResult: 1
 * sends both partial and complete results, 0 sends neither, and any other value sends complete
 * results only.
 */
package app.camera

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import com.ai.language.open.translate.ui.camera.CameraTransActivity

/**
 * A [CameraCaptureSession.CaptureCallback] that runs the focus and exposure lock sequence
 * before a picture is taken.
 */
class CaptureStateListener(
    private val activity: CameraTransActivity,
    private val captureStage: Int
) : CameraCaptureSession.CaptureCallback() {
    /**
     * No branch handles 4 or any other value, so once captureState reaches 4, later results pass
     * through without effect.
     */
    fun processResult(result: CaptureResult) {
        when (activity.captureState) {
            // Waiting for the focus to lock
            1 -> {
                val afState = result.get(CaptureResult.CONTROL_AF_STATE)
                // A result that reports no autofocus state goes straight to takePicture, and
                // captureState is left as it is.
                if (afState == null) {
                    activity.takePicture()
                } else if (CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED == afState ||
                    CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED == afState
                ) {
                    val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
                    // If exposure has already converged, or is not reported, no precapture
                    // metering is needed, so the state jumps straight to 4 before the picture is
                    // taken.
                    if (aeState == null || aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED) {
                        activity.captureState = 4
                        activity.takePicture()
                    } else {
                        try {
                            activity.previewRequestBuilder!!.set(
                                CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                                CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START
                            )
                            // The state is set to 2 before the trigger capture is submitted, so
                            // that results from that request are read by the precapture branch
                            // below.
                            activity.captureState = 2
                            activity.captureSession?.capture(
                                activity.previewRequestBuilder!!.build(),
                                activity.captureCallback,
                                activity.backgroundHandler
                            )
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            // Waiting for the exposure to enter the precapture sequence
            2 -> {
                val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
                // Flash-required counts the same as precapture having started.
                if (aeState == null || aeState == CaptureResult.CONTROL_AE_STATE_PRECAPTURE ||
                    aeState == CaptureRequest.CONTROL_AE_STATE_FLASH_REQUIRED
                ) {
                    activity.captureState = 3
                }
            }

            // Waiting for the precapture sequence to finish
            3 -> {
                val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
                if (aeState == null || aeState != CaptureResult.CONTROL_AE_STATE_PRECAPTURE) {
                    activity.captureState = 4
                    activity.takePicture()
                }
            }
        }
    }

    override fun onCaptureProgressed(
        session: CameraCaptureSession,
        request: CaptureRequest,
        partialResult: CaptureResult
    ) = when (captureStage) {
        1 -> {
            processResult(partialResult)
        }
        else -> {
            super.onCaptureProgressed(session, request, partialResult)
        }
    }

    override fun onCaptureCompleted(
        session: CameraCaptureSession,
        request: CaptureRequest,
        result: TotalCaptureResult
    ) {
        when (captureStage) {
            0 -> {
                "${activity.tempCaptureFile}"
            }
            else -> processResult(result)
        }
    }
}
