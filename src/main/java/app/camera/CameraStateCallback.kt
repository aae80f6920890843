/*
 * Reacts to camera open, disconnect and error events for CameraTransActivity. Every path first
 * releases cameraOpenLock, unblocking whoever acquired it before opening; disconnect and error
 * close the device and clear activity.cameraDevice. On open it stores the device, sizes the
 * preview texture to previewSize, builds a TEMPLATE_PREVIEW request aimed at that surface, and
 * starts a session over the preview surface plus imageReader's surface, leaving later setup to
 * SessionStateCallback.
 */
package app.camera

import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.view.Surface
import app.ui.binding.CameraLayoutBinding
import com.ai.language.open.translate.ui.camera.CameraTransActivity
import java.util.Arrays

// 相机状态回调：相机打开后创建预览会话
class CameraStateCallback(val activity: CameraTransActivity) : CameraDevice.StateCallback() {
    override fun onDisconnected(camera: CameraDevice) {
        activity.cameraOpenLock.release()
        camera.close()
        activity.cameraDevice = null
    }

    override fun onError(camera: CameraDevice, error: Int) {
        activity.cameraOpenLock.release()
        camera.close()
        activity.cameraDevice = null
    }

    override fun onOpened(camera: CameraDevice) {
        activity.cameraOpenLock.release()
        activity.cameraDevice = camera

        try {
            val binding = activity.binding as CameraLayoutBinding
            val texture = binding.cameraPreview.surfaceTexture
            if (texture != null) {
                texture.setDefaultBufferSize(activity.previewSize!!.width, activity.previewSize!!.height)
            }
            val previewSurface = Surface(texture)
            val requestBuilder: CaptureRequest.Builder =
                activity.cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            activity.previewRequestBuilder = requestBuilder
            // The reader surface joins the session below but not this request, since camera2 only
            // lets requests target surfaces the session was created with.
            requestBuilder.addTarget(previewSurface)
            activity.cameraDevice!!.createCaptureSession(
                Arrays.asList<Surface?>(previewSurface, activity.imageReader!!.surface),
                SessionStateCallback(activity),
                null
            )
        } catch (e: Throwable) {
            e.printStackTrace()
            // Any setup failure, such as a null previewSize or imageReader, ends here with the
            // device closed and the reference cleared.
            camera.close()
            activity.cameraDevice = null
        }
    }
}
