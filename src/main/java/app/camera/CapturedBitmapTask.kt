/*
 * When capturedBitmap is set, switches to the main thread to run SetLoadingStateTask, then passes
 * the bitmap to recognizeText; with no bitmap it does nothing.
 */
package app.camera

import com.ai.language.open.translate.ui.camera.CameraTransActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 处理拍照后的识别流程
suspend fun CameraTransActivity.capturedBitmapTask() {
    val capturedBitmap = capturedBitmap ?: return
    withContext(Dispatchers.Main, SetLoadingStateTask(this, null) as suspend CoroutineScope.() -> Any)
    recognizeText(capturedBitmap)
}
