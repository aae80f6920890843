package app.ui2

import android.text.Editable
import android.text.TextWatcher

class TextChangedWatcher(
    private val onTextChanged: (CharSequence) -> Unit
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable is reported as empty text, so the callback never gets null.
        onTextChanged.invoke(s ?: "")
    }
}
