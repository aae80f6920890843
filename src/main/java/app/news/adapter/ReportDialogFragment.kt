/*
 * A dialog with a text input that closes when its surrounding areas or its label are tapped. Each
 * of those taps hides the keyboard first, and taps are throttled to one per 500 ms. The hint text
 * takes clicks but does nothing.
 */
package app.news.adapter

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.dialog.BaseVbDialogFragment
import app.dialog.DialogViewModel
import app.ui.binding.InputPanelBinding
import app.ui.setThrottledClick

class ReportDialogFragment : BaseVbDialogFragment<InputPanelBinding, DialogViewModel>() {
    override fun getBindingClass(): Class<InputPanelBinding> = InputPanelBinding::class.java

    override fun getViewModelClass(): Class<DialogViewModel> =
        DialogViewModel::class.java

    override fun setUpViews() {

    }

    override fun setUpListeners() {
        binding.run {
            // Any of these views may be null in the binding, and a null view is skipped.
            arrayOf(leftLayout, rightLayout, labelText).forEach { view ->
                view?.setThrottledClick(500L) {
                    hideKeyboardAndDismiss()
                }
            }
            centerLayout?.setThrottledClick(500L) {
                hideKeyboardAndDismiss()
            }
            hintText?.setThrottledClick(500L) {
            }
        }
    }

    /**
     * Dismissal sits outside the try, so the dialog closes even when hiding the keyboard fails.
     */
    fun hideKeyboardAndDismiss() {
        val context = requireContext()
        val inputField = binding.inputField
        // Errors from the input method service are printed and ignored. dismissAllowingStateLoss
        // then closes the dialog even after state has been saved.
        try {
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // 隐藏键盘
            inputField.requestFocus()
            imm.hideSoftInputFromWindow(inputField.windowToken, 0)
        } catch (ex: Exception) {
            ex.printStackTrace();
        }

        // 关闭对话框
        dismissAllowingStateLoss()
    }
}
