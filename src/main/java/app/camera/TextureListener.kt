/*
 * Forwards preview TextureView events to CameraTransActivity: when the surface becomes available
 * it records the size and opens the camera for it, and size changes re-run configureTransform.
 */
package app.camera

import android.graphics.SurfaceTexture
import android.view.TextureView
import com.ai.language.open.translate.ui.camera.CameraTransActivity

// 纹理监听器：处理相机预览纹理生命周期事件
class TextureListener(val activity: CameraTransActivity) : TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        activity.previewWidth = width
        activity.previewHeight = height
        activity.openCamera(width, height)
    }

    /**
     * Returning true lets the TextureView release the SurfaceTexture itself.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        activity.configureTransform(width, height)
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit
}
