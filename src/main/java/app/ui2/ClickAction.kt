/*
 * Click handler for PermissionDialog views, chosen by kind: 1 always runs the confirm flow, 0 runs
 * it only when b_2.i(true) returns false, and any other kind dismisses the dialog.
 */
package app.ui2

import android.view.View

class ClickAction(@JvmField val owner: PermissionDialog, @JvmField val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                if (!com.facebook.applinks.b_2.i(true)) {
                    PermissionDialog.onConfirmClicked(owner)
                }
            }

            1 -> PermissionDialog.onConfirmClicked(owner)
            else -> owner.dismissAllowingStateLoss()
        }
    }
}
