package app.signin

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup.LayoutParams
import app.dialog.BaseVbDialogFragment
import app.dialog.DialogViewModel
import app.ui.binding.ShimmerBinding
import app.ui.setSafeClickListener

/**
 * The sign-in prompt of the settings screen: its button closes it and runs [callback] (which starts
 * the Google sign-in); the close icon only closes it.
 */
class SignInDialog : BaseVbDialogFragment<ShimmerBinding, DialogViewModel>() {

    var callback: (() -> Any?)? = null

    override fun getBindingClass(): Class<ShimmerBinding> = ShimmerBinding::class.java

    override fun getViewModelClass(): Class<DialogViewModel> = DialogViewModel::class.java

    override fun setUpViews() {
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
        binding?.shimmerContainer?.startShimmer()
    }

    override fun setUpListeners() {
        val b = binding ?: return
        b.iconView.setSafeClickListener { dismiss() }
        b.labelText.setSafeClickListener {
            dismiss()
            callback?.invoke()
        }
    }
}
