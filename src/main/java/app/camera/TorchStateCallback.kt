/*
 * Mirrors torch state into activity.isFlashOn whenever CameraManager reports a torch change, for
 * any camera id.
 */
package app.camera

import android.hardware.camera2.CameraManager
import com.ai.language.open.translate.ui.camera.CameraTransActivity

// 手电筒状态回调：记录闪光灯开关状态
class TorchStateCallback(val activity: CameraTransActivity) : CameraManager.TorchCallback() {
    override fun onTorchModeChanged(cameraId: String, enabled: Boolean) {
        super.onTorchModeChanged(cameraId, enabled)
        activity.isFlashOn = enabled
    }
}
