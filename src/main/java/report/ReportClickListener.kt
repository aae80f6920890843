package report

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.dialog.LoadingDialog
import app.feedback.ReportResultHandler
import com.ai.language.open.translate.ui.feedback.ReportActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The feedback form's clicks: 0 back, 1 to 3 pick a screenshot for that slot (an empty one),
 * 4 to 6 remove the screenshot of slot 1 to 3, and 8 sends the report.
 */
class ReportClickListener(
    private val activity: ReportActivity,
    private val kind: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()

            1, 2, 3 -> {
                val slot = kind - 1
                if (activity.imageUris[slot] == null) {
                    // The picked picture comes back to PickResultCallback kind 5, for this slot.
                    activity.selectedCount = slot
                    activity.pickImageLauncher.launch("image/*")
                }
            }

            4, 5, 6 -> {
                val slot = kind - 4
                activity.imageUris[slot] = null
                (activity.thumbnailViews[slot] as ImageView).setImageDrawable(null)
                activity.deleteButtons[slot].visibility = View.GONE
                activity.updateImageCount()
            }

            8 -> {
                val binding = activity.binding
                val content = binding.nameInput.text?.toString()?.trim().orEmpty()
                val email = binding.emailInput.text?.toString()?.trim().orEmpty()
                // The form's own rule (updateSubmitState): both fields must hold text.
                if (content.isEmpty() || email.isEmpty()) return
                binding.tvSubmit.isEnabled = false
                val dialog = activity.imagePicker ?: LoadingDialog(activity).also { activity.imagePicker = it }
                dialog.show()
                activity.viewModel.sendFeedback(content, email, activity.imageUris.filterNotNull()) { ok ->
                    @Suppress("UNCHECKED_CAST")
                    activity.lifecycleScope.launch(
                        Dispatchers.Main,
                        block = ReportResultHandler(activity, ok, null) as suspend CoroutineScope.() -> Unit
                    )
                }
            }
        }
    }
}
