/*
 * Confirm dialog built on the shared view-binding dialog base, which it gives its binding and view
 * model classes. setUpViews wires three views to click actions. The content layout gets a shared
 * dispatcher action. The subtitle view acts as cancel and the title view as confirm, each through
 * a ConfirmDialogClickHandler that holds this fragment, so the handlers reach onConfirmListener
 * and dismissal through it.
 */
package app.speech

import app.bridge2.Initializer
import app.dialog.BaseVbDialogFragment
import app.dialog.DialogViewModel
import app.handlers.ActionDispatcher
import app.ui.setClickListener
import app.ui.binding.TranslationItemBinding

class ConfirmDialogFragment : BaseVbDialogFragment<TranslationItemBinding, DialogViewModel>() {

    val onConfirmListener = Initializer<Unit>(this, 21)
    val stateClass: Class<TranslationItemBinding> = TranslationItemBinding::class.java
    override fun getBindingClass(): Class<TranslationItemBinding> = stateClass

    override fun setUpListeners() {
    }

    @JvmField
    val bindingClass: Class<DialogViewModel> = DialogViewModel::class.java
    override fun getViewModelClass(): Class<DialogViewModel> = bindingClass

    override fun setUpViews() {
        val llBg = binding!!.contentLayout
        val backgroundClick = ActionDispatcher.VARIANT_10
        setClickListener(llBg, backgroundClick)
        val btnCancel = binding!!.subtitleText
        setClickListener(btnCancel, ConfirmDialogClickHandler(this, 0))
        val btnConfirm = binding!!.titleText
        setClickListener(btnConfirm, ConfirmDialogClickHandler(this, 1))
    }
}
