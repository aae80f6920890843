/*
 * Closes a ConfirmDialog; kind 0 only dismisses, while other kinds first run onDismiss if it is
 * set.
 */
package app.chat

import android.view.View

class DismissClickListener(
    val dialog: ConfirmDialog,
    val kind: Int
    ) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        onClick(p1)
    }

    fun onClick(view: View) {
        when(kind){
            0 -> dialog.dismiss()
            else -> {
                dialog.onDismiss?.invoke()
                dialog.dismiss()
            }
        }
    }
}
