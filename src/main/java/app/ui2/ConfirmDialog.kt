package app.ui2

import app.dialog.BaseVbDialogFragment
import app.dialog.DialogViewModel
import app.handlers.ActionDispatcher
import app.ui.setClickListener
import app.ui.binding.DoubleTextBinding

class ConfirmDialog : BaseVbDialogFragment<DoubleTextBinding, DialogViewModel>() {

    private val bindingClass = DoubleTextBinding::class.java

    private val stateClass = DialogViewModel::class.java

    /**
     * Null means confirming only dismisses the dialog.
     */
    var onConfirm: (() -> Unit)? = null

    /**
     * The confirm button clears this before dismissing, so only cancel or other dismissals reach
     * it.
     */
    var onDestroyCallback: (() -> Unit)? = null

    override fun getBindingClass() = bindingClass

    override fun getViewModelClass() = stateClass

    override fun setUpViews() {
        binding.textThree.text = getString(
            2131821160,
            getString(2131821793)
        )
        binding.llBg.setClickListener(ActionDispatcher.VARIANT_8)
        binding.btnCancel.setClickListener(ConfirmDialogClickListener(this, 0))
        binding.btnConfirm.setClickListener(ConfirmDialogClickListener(this, 1))
    }

    override fun setUpListeners() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the view is destroyed unless confirm cleared it first.
        onDestroyCallback?.invoke()
    }
}
