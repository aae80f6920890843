/*
 * Click handler for ConfirmDialog2. Kind 0 only dismisses; any other kind runs the dialog's
 * onDismiss callback first and then dismisses.
 */
package app.dialog

import android.view.View

class DialogButtonClick(
    val dialog: ConfirmDialog2,
    val kind: Int,
) : (View) -> Unit {

    override fun invoke(v: View) {
        when (kind) {
            0 -> {
                dialog.dismiss()
            }

            else -> {
                dialog.onDismiss?.invoke()
                dialog.dismiss()
            }
        }
    }

}
