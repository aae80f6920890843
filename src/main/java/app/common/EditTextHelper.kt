package app.common

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** Input fields after their text went out. */
object EditTextHelper {
    /** The text was sent: the keyboard goes away and the field gives up focus. */
    @JvmStatic
    fun onInputSent(field: EditText) {
        val imm = field.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(field.windowToken, 0)
        field.clearFocus()
    }
}
