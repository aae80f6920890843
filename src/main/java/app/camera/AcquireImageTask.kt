/*
 * Pulls the next ImageReader frame into tempCaptureFile via handleCapturedImage; a missing file or
 * frame ends it early, and any failure is swallowed.
 */
package app.camera

import android.media.ImageReader
import com.ai.language.open.translate.ui.camera.CameraTransActivity

// 异步获取图片内容到文件
suspend fun CameraTransActivity.acquireImageTask(reader: ImageReader) {
    val fileToSave = tempCaptureFile ?: return
    try {
        val acquiredImage = reader.acquireNextImage() ?: return
        try {
            handleCapturedImage(acquiredImage, fileToSave)
        } finally {
            // Closed in finally so the frame is handed back to the reader even when saving throws.
            acquiredImage.close()
        }
    } catch (e: Throwable) {
        // 获取或保存失败时忽略
    }
}
