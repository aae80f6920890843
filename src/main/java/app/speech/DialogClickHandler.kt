/*
 * Click handler for HighlightDialogFragment's buttons: action 0 just dismisses the dialog, and any
 * other value calls its onConfirm callback and then dismisses it, allowing state loss.
 */
package app.speech

import android.view.View

class DialogClickHandler(
    private val dialog: HighlightDialogFragment,
    private val action: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (action) {
            0 -> {
                dialog.dismissAllowingStateLoss()
                return
            }
            else -> {
                dialog.onConfirm()
                dialog.dismissAllowingStateLoss()
                return
            }
        }
    }
}
