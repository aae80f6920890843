/*
 * Click handler for TextHighlightDialog. Kind 0 only dismisses, and any other kind runs onConfirm
 * first and then dismisses, allowing state loss so a dismissal after the state is saved does not
 * throw.
 */
package app.speech

import android.view.View

class ViewClickAction(
    private val owner: TextHighlightDialog,
    private val kind: Int,
) : (View) -> Unit {

    private fun handleClick(view: View) {
        when (kind) {
            0 -> owner.dismissAllowingStateLoss()
            else -> {
                owner.onConfirm()
                owner.dismissAllowingStateLoss()
            }
        }
    }

    override operator fun invoke(view: View) = handleClick(view)
}
