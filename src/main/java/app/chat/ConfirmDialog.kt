/*
 * Shows a full-screen dialog on a transparent window whose close icon and confirm button both
 * dismiss it and then run one shared callback. setClickListener stores the action in onDismiss,
 * and the click handlers read that field at tap time, so it can be set at any point before a tap.
 */
package app.chat

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.dialog.BaseVbDialog
import app.ui.binding.FrameItemBinding
import app.ui.setClickAction

class ConfirmDialog(
    activity: FragmentActivity
) : BaseVbDialog<FrameItemBinding>(activity) {

    override fun getBindingClass() = FrameItemBinding::class.java

    var onDismiss: (() -> Unit)? = null

    /** What both buttons run after closing the popup. */
    fun setClickListener(action: () -> Any?) {
        // The action's return value is dropped, so callers may pass any lambda.
        onDismiss = { action() }
    }

    override fun setUpViews() {
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        // Outside taps cannot close the dialog, which matters because only the two button handlers
        // run onDismiss; an outside dismissal would skip the callback.
        setCanceledOnTouchOutside(false)
    }

    override fun setUpListeners() {
        binding.ivClose.setClickAction {
            dismiss()
            // The dialog is dismissed first, so the callback runs after the popup has started
            // closing, and a null onDismiss just closes it.
            onDismiss?.invoke()
        }
        binding.btnConfirm.setClickAction {
            dismiss()
            onDismiss?.invoke()
        }
    }

}
