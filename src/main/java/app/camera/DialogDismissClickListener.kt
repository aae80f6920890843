/*
 * Serves as a View click callback that always dismisses the dialog; for action types 0 and 1 it
 * also clears the dialog's dismiss callback and invokes onCancel.
 */
package app.camera

import android.view.View

class DialogDismissClickListener (
    private val dialog: GuideDialogFragment,
    private val actionType: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        onButtonClick(view)
    }

    fun onButtonClick(view: View) {
        when (actionType) {
            0,1 -> {
                // Cleared before dismissing so onCancel is the callback these two types rely on.
                dialog.onDismissCallback = null
                dialog.dismissAllowingStateLoss()
                dialog.onCancel?.invoke()
            }
            else -> {
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
