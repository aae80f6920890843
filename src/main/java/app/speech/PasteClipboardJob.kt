/*
 * After 100 ms, and only if the activity is still alive and its start intent has KEY_PENDING_PASTE
 * set to true, it puts a fetched non-empty text into the input field and moves the cursor to its
 * end.
 */
package app.speech

import com.ai.language.open.translate.ui.trans.TextTransActivity
import kotlinx.coroutines.delay

class PasteClipboardJob(
    private val activity: TextTransActivity
) {
    suspend fun run() {
        delay(100)
        if (activity.isActivityDestroyed()) return
        val clipboard = com.bumptech.glide.d_2.p()
        val clipText = clipboard?.toString()
        val intent = activity.startIntent
        if (intent.getBooleanExtra("KEY_PENDING_PASTE", false)) {
            if (clipText != null && clipText.isNotEmpty()) {
                val binding = activity.binding
                binding.inputEditText.setText(clipText)
                val textLen = clipText.length
                val editText = binding.inputEditText
                val maxLen = editText.length()
                // Clamps the cursor to the field's real length, which can be shorter than the
                // text; for example, 5000 characters in a field that keeps 4000 gives selection
                // 4000, so setSelection stays in range.
                val selection = if (textLen <= maxLen) textLen else maxLen
                binding.inputEditText.setSelection(selection)
            }
        }
    }
}
