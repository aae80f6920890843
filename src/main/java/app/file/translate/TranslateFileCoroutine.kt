/*
 * Starts translating the file into targetLang and sends progress and results to the activity
 * through TranslateFileCallback.
 */
package app.file.translate

import android.net.Uri
import app.translate.FileTypes
import com.ai.language.open.translate.ui.file.FileTransActivity

suspend fun translateFileCoroutine(fileUri: Uri, targetLang: String, activity: FileTransActivity) {
    FileTypes.translate(fileUri, targetLang, TranslateFileCallback(activity))
}
