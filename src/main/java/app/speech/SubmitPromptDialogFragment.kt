/*
 * Prompt dialog whose message is one string resource formatted with a second one. The content
 * layout and the caption view both submit, and the title view only closes, all through
 * SubmitDialogClickHandler. onDismiss forwards to onDismissCallback, so any close that does not
 * take a submit path reaches that callback, including the title view and a system cancel.
 */
package app.speech

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import app.dialog.BaseVbDialogFragment
import app.dialog.DialogViewModel
import app.ui.setClickListener
import app.ui.binding.TextRowBinding

class SubmitPromptDialogFragment : BaseVbDialogFragment<TextRowBinding, DialogViewModel>() {

    var onSubmit: (() -> Unit)? = null
    var onDismissCallback: (() -> Unit)? = null
    val stateClass: Class<TextRowBinding> = TextRowBinding::class.java
    override fun getBindingClass(): Class<TextRowBinding> = stateClass

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): TextRowBinding {
        // Uses the fragment's own layoutInflater rather than the passed inflater; attachToRoot is
        // false, so the view is not added to group here.
        return TextRowBinding.inflate(layoutInflater, group, false)
    }

    @JvmField
    val bindingClass: Class<DialogViewModel> = DialogViewModel::class.java
    override fun getViewModelClass(): Class<DialogViewModel> = bindingClass

    override fun setUpViews() {
        val message = getString(
            2131821145,
            getString(2131821793)
        )
        binding!!.valueText.text = message
        val clDialog = binding!!.contentLayout
        setClickListener(clDialog, SubmitDialogClickHandler(this, 0))
        val btnSubmit = binding!!.captionText
        setClickListener(btnSubmit, SubmitDialogClickHandler(this, 1))
        val tvLater = binding!!.titleText
        setClickListener(tvLater, SubmitDialogClickHandler(this, 2))
    }

    override fun setUpListeners() {
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal handling; it is null when a submit click has cleared it.
        onDismissCallback?.invoke()
    }
}
