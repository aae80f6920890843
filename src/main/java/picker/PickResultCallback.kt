package picker

import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResultCallback
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.camera.TransState
import app.camera.rotatePhotoCoroutine
import com.ai.language.open.translate.ui.camera.CameraTransActivity
import com.ai.language.open.translate.ui.feedback.ReportActivity
import com.bumptech.glide.Glide
import com.ai.language.open.translate.ui.file.FileTransActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The result of a content pick, handed to the screen that asked; kind tells which one (3: the
 * camera screen's gallery picture, which is shown and translated like a taken photo; 5: a feedback
 * screenshot; 6: the document screen's next document, which it shows ready to translate).
 */
class PickResultCallback(
    private val owner: Any,
    private val kind: Int
) : ActivityResultCallback<Uri?> {

    override fun onActivityResult(result: Uri?) {
        // Nothing picked (the picker was closed): the screen stays as it is.
        val uri = result ?: return
        if (kind == 6) {
            (owner as FileTransActivity).handleSelectedFile(uri)
            return
        }
        if (kind == 5) {
            // The feedback form's screenshot, for the slot whose picker was opened.
            val report = owner as ReportActivity
            val slot = report.selectedCount
            report.imageUris[slot] = uri
            Glide.with(report).load(uri).into(report.thumbnailViews[slot] as ImageView)
            report.deleteButtons[slot].visibility = View.VISIBLE
            report.updateImageCount()
            return
        }
        val activity = owner as CameraTransActivity
        val mime = activity.contentResolver.getType(uri)
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime) ?: "jpg"
        activity.setState(TransState.LOADING)
        activity.lifecycleScope.launch(Dispatchers.IO) {
            rotatePhotoCoroutine(extension, activity, uri)
        }
    }
}
