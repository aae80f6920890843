/*
 * Forwards a cancel of the dialog, such as a back press, to ConfirmDialog.onCancelAction when that
 * is set.
 */
package app.dialog

import android.content.DialogInterface

class CancelListener(val dialog: ConfirmDialog) : DialogInterface.OnCancelListener {
    override fun onCancel(dialogInterface: DialogInterface) {
        // 对话框被取消时触发
        dialog.onCancelAction?.invoke()
    }
}
