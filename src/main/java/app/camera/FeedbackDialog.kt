package app.camera

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.dialog.BaseVbDialogFragment
import app.dialog.DialogViewModel
import app.ui.binding.LinearRowBinding
import app.ui.setSafeClick

/**
 * Feedback prompt: confirming runs onConfirm, and any other dismissal runs onDismissCallback.
 */
class FeedbackDialog : BaseVbDialogFragment<LinearRowBinding, DialogViewModel>() {

    var onConfirm: (() -> Unit)? = null
    var onDismissCallback:(()->Unit)?=null
    override val bindingClass = LinearRowBinding::class.java
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding = LinearRowBinding.inflate(layoutInflater, container, false)
    override val viewModelClass = DialogViewModel::class.java

    override fun setUpViews() {
        binding.let { b ->
            b.clDialog.setSafeClick {
                // The callback is cleared before dismissing so onDismiss does not also fire it on
                // confirm.
                onDismissCallback =null;dismissAllowingStateLoss();onConfirm?.invoke()
            }
            b.btnSubmit.setSafeClick {
                onDismissCallback =null;dismissAllowingStateLoss();onConfirm?.invoke()
            }
            b.tvLater.setSafeClick {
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
