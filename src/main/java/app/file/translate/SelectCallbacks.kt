package app.file.translate

import android.net.Uri
import app.fragment.FragmentCallbacks
import app.result.ActivityResultListener
import app.ui.binding.ItemRowBinding
import com.ai.language.open.translate.ui.file.FileTransSelectActivity

class SelectCallbacks(
    val activity: FileTransSelectActivity,
) : ActivityResultListener, FragmentCallbacks {
    override fun onResult(result: Any?) {
        // Any result that is not a Uri throws here.
        val uri = result as Uri
        activity.handleSelectedFile(uri, null, null)
    }

    override fun onFragmentResumed(
        fm: androidx.fragment.app.s_2
    ) {
        // The first row's hint is re-checked 100 ms after resume, so the divider follows the
        // current stored preference.
        activity.guideHolder?.let {
            (it.binding as ItemRowBinding).root.postDelayed({
                it.updateHintVisibility()
            }, 100L)
        }
    }
}
