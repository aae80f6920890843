/*
 * Click handler for SubmitPromptDialogFragment. Actions 0 and 1 clear onDismissCallback before
 * dismissing, so that callback never fires, and then run onSubmit. Any other action only
 * dismisses, so onDismissCallback runs.
 */
package app.speech

import android.view.View

class SubmitDialogClickHandler(
    private val dialog: SubmitPromptDialogFragment,
    private val action: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (action) {
            0 -> {
                dialog.onDismissCallback = null
                dialog.dismissAllowingStateLoss()
                dialog.onSubmit?.invoke()
                return
            }
            1 -> {
                dialog.onDismissCallback = null
                dialog.dismissAllowingStateLoss()
                dialog.onSubmit?.invoke()
                return
            }
            else -> {
                dialog.dismissAllowingStateLoss()
                return
            }
        }
    }
}
