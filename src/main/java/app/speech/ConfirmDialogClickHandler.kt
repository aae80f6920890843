/*
 * Handles a click on one of the confirm dialog's buttons: action 0 only dismisses the dialog, and
 * any other action first invokes the dialog's onConfirmListener and then dismisses it.
 */
package app.speech

import android.view.View

class ConfirmDialogClickHandler(
    private val dialog: ConfirmDialogFragment,
    private val action: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (action) {
            0 -> {
                dialog.dismissAllowingStateLoss()
                return
            }
            else -> {
                dialog.onConfirmListener()
                dialog.dismissAllowingStateLoss()
                return
            }
        }
    }
}
