/*
 * Loads a picked image upright for the camera screen. The Uri's content is copied to a cache file
 * named from the current time and the given extension, decoded, and turned by its EXIF
 * orientation. The result is then shown on the main thread, stored on the activity and sent for
 * text recognition. Any exception, including a null decode failing the non-null Bitmap
 * declaration, is swallowed after the temp file is deleted, and the activity is left untouched.
 */
package app.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import app.fileio.ExifReader
import app.translate.FileSettings
import com.ai.language.open.translate.ui.camera.CameraTransActivity
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun rotatePhotoCoroutine(extension: String, activity: CameraTransActivity, imageUri: Uri) {
    val tempFile = File(FileSettings.cacheDir, System.currentTimeMillis().toString() + "." + extension)
    runCatching {
        // 1. 辅助函数：将 Uri 内容拷贝到本地临时文件
        // A null result means the copy failed; the function then returns without touching the
        // activity.
        val sourceFile = activity.copyUriToFile(imageUri, tempFile)
        
        // 如果文件拷贝失败，直接返回
        if (sourceFile == null) { tempFile.delete(); return }
        
        // 2. 将本地文件解码为 Bitmap
        val originalBitmap: Bitmap = BitmapFactory.decodeFile(tempFile.absolutePath)
        
        // 3. 读取 EXIF 信息并计算旋转角度（EXIF 方向值 6、3、8 分别对应 90°、180°、270°）
        val exifReader = ExifReader(tempFile)
        val orientation = exifReader.orientation
        tempFile.delete()
        // Only 6, 3 and 8 rotate; every other value, mirrored ones included, keeps the image as
        // decoded. For 6, a 4000x3000 bitmap becomes 3000x4000.
        val degrees = when (orientation) {
            6 -> 90
            3 -> 180
            8 -> 270
            else -> 0
        }
        
        // 4. 根据角度进行图像旋转处理
        val resultRef = Ref.ObjectRef<Bitmap>()
        if (degrees > 0) {
            val matrix = Matrix()
            matrix.postRotate(degrees.toFloat())
            
            // 创建旋转后的 Bitmap
            val rotatedBitmap = Bitmap.createBitmap(
                originalBitmap, 0, 0,
                originalBitmap.width, originalBitmap.height,
                matrix, true
            )
            resultRef.element = rotatedBitmap
            
            // 旋转后可以释放原始 Bitmap
            originalBitmap.recycle()
        } else {
            // 不需要旋转，直接使用原始 Bitmap
            resultRef.element = originalBitmap
        }
        
        // 5. 在主线程中更新 UI
        withContext(Dispatchers.Main, ShowBitmapTask(activity, resultRef, null) as suspend CoroutineScope.() -> Any)
        
        // 6. 保存 Bitmap 引用并交给 Activity 继续处理
        val finalBitmap = resultRef.element
        // This is set only after the main-thread display finishes, and recognizeText then runs
        // back on the caller's dispatcher.
        activity.capturedBitmap = finalBitmap
        activity.recognizeText(finalBitmap)
    }.getOrElse { 
        // 异常时静默忽略
        tempFile.delete()
    }
}
