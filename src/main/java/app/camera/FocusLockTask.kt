/*
 * Shows a focused frame on labelOverlay and then resets the camera's focus state, but only while
 * the activity is neither finishing nor destroyed. The bitmap is displayed with an empty label
 * list and the overlay disabled; the preview builder gets an autofocus cancel trigger plus
 * applyAeMode, one capture is sent, captureState returns to 0 and the repeating captureRequest
 * restarts on backgroundHandler.
 */
package app.camera

import android.graphics.Bitmap
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.view.View
import app.ui.binding.CameraLayoutBinding
import com.ai.language.open.translate.ui.camera.CameraTransActivity
import java.util.ArrayList

// 处理对焦后图像结果：显示图片并取消自动对焦
suspend fun CameraTransActivity.focusLockTask(bitmap: Bitmap?) {
    if (!isFinishing && !isDestroyed) {
        val binding = binding as CameraLayoutBinding
        binding.labelOverlay.visibility = View.VISIBLE
        if (bitmap != null) {
            binding.labelOverlay.setImageAndLabels(bitmap, ArrayList())
        }
        binding.labelOverlay.isEnabled = false

        try {
            val requestBuilder = previewRequestBuilder
            requestBuilder!!.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_CANCEL)
            applyAeMode(requestBuilder)
            val session: CameraCaptureSession? = captureSession
            try {
                if (session != null) {
                    session.capture(previewRequestBuilder!!.build(), captureCallback, backgroundHandler)
                }
                captureState = 0
                val repeatingSession = captureSession
                if (repeatingSession != null) {
                    repeatingSession.setRepeatingRequest(captureRequest!!, captureCallback, backgroundHandler)
                }
            } catch (error: Throwable) {
                error.printStackTrace()
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        // Reached whether or not the requests above threw, because both catch blocks only print
        // the error.
        closeCamera()
    }
}
