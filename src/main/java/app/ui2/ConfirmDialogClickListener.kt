package app.ui2

import android.view.View

class ConfirmDialogClickListener(
    private val dialog: ConfirmDialog,
    private val type: Int,
) : (View) -> Unit  {
    override fun invoke(v: View) {
        when (type) {
            0 -> {
                // Cancel keeps onDestroyCallback, so it still runs when the view is destroyed.
                dialog.dismissAllowingStateLoss()
            }
            else -> {
                // Confirming must not also run the destroy callback
                dialog.onDestroyCallback = null
                dialog.dismissAllowingStateLoss()
                dialog.onConfirm?.invoke()
            }
        }
    }
}
