package app.textfield

import com.google.android.material.textfield.TextInputLayout

/** Puts a suffix on an input layout once, computed when its text first changes (MultiTextWatcher kind 3). */
class SuffixController(val inputLayout: TextInputLayout, private val suffix: () -> CharSequence?) {
    fun setSuffix(text: CharSequence?) {
        inputLayout.suffixText = text
    }

    companion object {
        @JvmStatic
        fun computeSuffix(controller: SuffixController): CharSequence? = controller.suffix()
    }
}
