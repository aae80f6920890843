/*
 * Routes activity-result and dialog-resume events back to FileTransSelectActivity: a picked URI
 * goes to openSelectedFile, and a resumed dialog triggers a delayed refresh of the first sample
 * row's hint.
 */
package app.file.translate

import android.net.Uri
import app.fragment.FragmentCallbacks
import androidx.activity.result.ActivityResultCallback
import app.ui.binding.ItemRowBinding
import com.ai.language.open.translate.ui.file.FileTransSelectActivity

class SelectCallbacks(
    val activity: FileTransSelectActivity,
) : ActivityResultCallback<Uri?>, FragmentCallbacks {
    override fun onActivityResult(result: Uri?) {
        // A picker closed without a choice gives null, which openSelectedFile ignores.
        activity.openSelectedFile(result, null, null)
    }

    override fun onFragmentResumed(
        fm: androidx.fragment.app.DialogFragment
    ) {
        // Nothing happens until a position-0 sample row has registered itself as guideHolder.
        activity.guideHolder?.let {
            (it.binding as ItemRowBinding).root.postDelayed({
                it.updateHintVisibility()
            }, 100L)
        }
    }
}
