/*
 * Shows a dialog with two rows that confirm and one row that only closes. Confirming clears
 * onDismissCallback before dismissing, so the onDismiss override runs only onConfirm's path. Any
 * other dismissal, including the n2 row, triggers onDismissCallback.
 */
package app.camera

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.dialog.BaseVbDialogFragment
import app.dialog.DialogViewModel
import app.ui.binding.LinearRowBinding
import app.ui.setSafeClick

class FeedbackDialog : BaseVbDialogFragment<LinearRowBinding, DialogViewModel>() {

    var onConfirm: (() -> Unit)? = null
    var onDismissCallback:(()->Unit)?=null
    override fun getBindingClass() = LinearRowBinding::class.java
    /**
     * Inflates with the fragment's own layoutInflater, not the passed inflater, and does not
     * attach to the container.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): LinearRowBinding = LinearRowBinding.inflate(layoutInflater, container, false)
    override fun getViewModelClass() = DialogViewModel::class.java

    override fun setUpViews() {
        binding!!.let { b ->
            b.contentLayout.setSafeClick {
                // Order matters: nulling first keeps onDismiss from calling onDismissCallback,
                // then onConfirm runs once dismissal is requested.
                onDismissCallback =null;dismissAllowingStateLoss();onConfirm?.invoke()
            }
            b.subtitleText.setSafeClick {
                onDismissCallback =null;dismissAllowingStateLoss();onConfirm?.invoke()
            }
            b.n2.setSafeClick {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun setUpListeners() {

    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }
}
