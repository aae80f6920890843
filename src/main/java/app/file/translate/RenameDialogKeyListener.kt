/*
 * Intercepts the back key in the rename dialog on key-up. If the soft keyboard is showing, it
 * hides the keyboard and consumes the event, so the dialog stays open. Otherwise it returns false,
 * so the dialog's default back handling proceeds.
 */
package app.file.translate

import android.content.DialogInterface
import android.view.KeyEvent
import app.ui.hideSoftInput
import app.ui.softInputHeight

class RenameDialogKeyListener(
  val dialog: TextInputDialogFragment,
) : DialogInterface.OnKeyListener {
  override fun onKey(
    dialogInterface: DialogInterface?,
    keyCode: Int,
    event: KeyEvent?,
  ): Boolean {
    if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
      //  监听返回键并隐藏软键盘
      val activity = dialog.activity
      // dialog.activity is null once the fragment is detached, and then the key is not consumed.
      if (activity != null && activity.window.softInputHeight() > 0) {
        dialog.getBinding().inputField.hideSoftInput()
        return true
      }
    }
    return false
  }
}
