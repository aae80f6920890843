package app.watcher

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.file.translate.TextInputDialogFragment

/**
 * Watches a text field. Kind 1 (the rename dialog): confirm is enabled and the clear icon shown
 * only while the name is not blank.
 */
class InputTextWatcher(val owner: Any, val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            else -> {
                val binding = (owner as TextInputDialogFragment).getBinding()
                binding.valueText.isEnabled = !s.isNullOrBlank()
                binding.iconView.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }
        }
    }
}
