/*
 * Handles clicks in the rename dialog by index. Index 0 validates the typed name and confirms it,
 * 1 and 2 hide the keyboard and close the dialog, and any other index clears the input.
 */
package app.file.translate

import android.view.View
import app.ui.hideSoftInput
import app.translate.ToastUtils
import com.ai.language.open.translate.R
import com.ai.language.open.translate.app.BaseApplication

class RenameDialogClickListener(
  val dialog: TextInputDialogFragment,
  val index: Int,
) : Function1<View, Unit> {
  override fun invoke(view: View) {
    when (index) {
      0 -> {
        // Spaces at both ends are dropped, so "  notes " is passed on as "notes". An empty name
        // passes validation and goes to onConfirm.
        val etText = dialog.getBinding().inputField.text.toString().trim()

        // Characters not allowed in file names
        val unixIllegalRegex = Regex("[\\\\/:*?\"<>|]")

        // The keyboard is hidden before validation, so it also closes when the error toast appears
        // and the dialog stays open.
        dialog.getBinding().inputField.hideSoftInput()
        // For example, "a:b" or "x/y" is rejected with a toast listing the disallowed characters,
        // and the dialog stays open for another try.
        if (etText.contains(unixIllegalRegex)) {
          val errorMsg =
            BaseApplication.getAppContext().getString(
              R.string.error_invalid_filename,
              "\\/:*?\"<>|",
            )
          ToastUtils.showToast(BaseApplication.getApp(), errorMsg)
          return
        }

        // onConfirm can be null. The dialog is dismissed whether or not a handler ran.
        dialog.onConfirm?.invoke(etText)
        dialog.dismissAllowingStateLoss()
      }

      1 -> {
        dialog.getBinding().inputField.hideSoftInput()
        dialog.dismissAllowingStateLoss()
      }

      2 -> {
        dialog.getBinding().inputField.hideSoftInput()
        dialog.dismissAllowingStateLoss()
      }

      else -> {
        dialog.getBinding().inputField.setText("")
      }
    }
  }
}
