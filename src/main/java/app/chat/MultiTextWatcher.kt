/*
 * Reacts to edits in several unrelated text fields, with index choosing what kind of owner target
 * is and what to update. Only afterTextChanged does work; the other two callbacks are empty, so
 * every update sees the finished text. Each branch casts target to its expected type, so a
 * mismatched target and index throw ClassCastException.
 */
package app.chat

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.ai.language.open.translate.ui.conversation.ChatMateActivity
import com.ai.language.open.translate.ui.trans.LanguageSelectActivity
import com.google.android.material.textfield.TextInputLayout
import app.file.translate.TextInputDialogFragment
import app.textfield.SuffixController
import app.ui.binding.InputRowBinding

/** TextWatcher для поля ввода. */
class MultiTextWatcher(val target: Any, val index: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        when (index) {
            // A null Editable counts as length 0, so isSpeaking is true only for non-empty text.
            0 -> {
                (target as ChatMateActivity).isSpeaking = (s?.length ?: 0) > 0
            }

            1 -> {
                val dialog = target as TextInputDialogFragment
                // The text is trimmed, so input made only of spaces counts as empty; it leaves
                // valueText disabled and the icon gone.
                val value = dialog.getBinding().inputField.text.trim().isNotEmpty()
                if (value) {
                    (dialog.binding as InputRowBinding).valueText.isEnabled = true
                    (dialog.binding as InputRowBinding).iconView.visibility = View.VISIBLE
                } else {
                    (dialog.binding as InputRowBinding).valueText.isEnabled = false
                    (dialog.binding as InputRowBinding).iconView.visibility = View.GONE
                }
            }

            2 -> {
                val ctx = target as LanguageSelectActivity
                // Removing the pending runnable before posting it again debounces typing:
                // timeoutRunnable runs once, 1000 ms after the last edit.
                ctx.handler.removeCallbacks(ctx.timeoutRunnable)
                ctx.handler.postDelayed(ctx.timeoutRunnable, 1_000L)
            }

            3 -> {
                val ctx = target as SuffixController
                // The suffix is computed only while none is set, so a suffix that is already
                // present is never replaced here.
                if (ctx.inputLayout.suffixText == null) {
                    ctx.setSuffix(SuffixController.computeSuffix(ctx))
                }
            }

            else -> {
                // Indices from 4 upward expect the target to be a TextInputLayout. Its label state is
                // the library's own; setting the counter and placeholder again makes them follow the
                // text.
                val layout = target as TextInputLayout
                if (layout.isCounterEnabled) {
                    layout.isCounterEnabled = true
                }
                if (layout.placeholderText != null) {
                    layout.placeholderText = layout.placeholderText
                }
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
