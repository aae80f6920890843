/*
 * Writes a bitmap as a JPEG at quality 85 into FileSettings.imageDirectory, named by the current
 * time in milliseconds. On the main thread it then shows a save_success toast with the path and
 * asks MediaScannerConnection to index the file.
 */
package app.camera

import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.util.Log
import app.translate.FileSettings
import app.translate.ToastUtils
import com.ai.language.open.translate.R
import com.ai.language.open.translate.app.BaseApplication
import com.ai.language.open.translate.ui.camera.CameraTransActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

// 异步执行图片保存操作
suspend fun Bitmap.saveBitmapTask(activity: CameraTransActivity) {
    try {
        val picturesDirectory = File(FileSettings.imageDirectory)
        picturesDirectory.mkdirs()
        val fileName = "${System.currentTimeMillis()}.jpg"
        val file = picturesDirectory.resolve(fileName)
        // use closes the stream after compress, flushing the buffer before the toast reports
        // success.
        file.outputStream().buffered().use { outputStream ->
            compress(Bitmap.CompressFormat.JPEG, 85, outputStream)
        }
        withContext(Dispatchers.Main) {
            ToastUtils.showToast(activity, activity.getString(R.string.save_success, file.path))
            MediaScannerConnection.scanFile(BaseApplication.getAppContext(), arrayOf(file.path), null, null)
        }
    } catch (exception: Exception) {
        // A failed write or compress is only logged; no toast is shown.
        Log.e("SavePicture", "Error saving image", exception)
    }
}
