/*
 * Shows a bottom-sheet dialog with one text field filled from initialText. setUpListeners wires
 * the clicks and the text watcher, setUpViews fills and focuses the field, and onStart expands the
 * sheet. The keyboard is shown during setup and hidden on dismiss. Set initialText and onConfirm
 * before the view is set up.
 */
package app.file.translate

import android.content.DialogInterface
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.dialog.BaseVbDialogFragment
import app.dialog.DialogViewModel
import app.ui.hideSoftInput
import app.ui.showSoftInput
import app.ui.binding.InputRowBinding
import app.ui.onClick as click
import app.watcher.InputTextWatcher
import com.ai.language.open.translate.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch

class TextInputDialogFragment : BaseVbDialogFragment<InputRowBinding, DialogViewModel>() {

    var onConfirm: ((String) -> Unit)? = null
    var initialText: String = ""

    override fun getBindingClass() = InputRowBinding::class.java

    /**
     * The non-null assertion throws whenever the binding is null, for example if the dismiss path
     * runs with no view.
     */
    fun getBinding(): InputRowBinding = binding!!

    override fun getViewModelClass() = DialogViewModel::class.java

    override fun createViewModel(): DialogViewModel = com.facebook.c0_2(this).v(DialogViewModel::class.java)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): InputRowBinding =
        InputRowBinding.inflate(inflater)

    override fun setUpListeners() {
        getBinding().valueText.click(RenameDialogClickListener(this, 0))
        getBinding().titleText.click(RenameDialogClickListener(this, 1))
        getBinding().footerLayout.setOnClickListener { }
        getBinding().containerLayout.click(RenameDialogClickListener(this, 2))
        getBinding().inputField.addTextChangedListener(InputTextWatcher(this, 1))
        getBinding().iconView.click(RenameDialogClickListener(this, 3))
        // Dismisses on the back key's ACTION_DOWN and consumes that event; ACTION_UP and all other
        // keys fall through as unhandled.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    dismiss()
                    return@setOnKeyListener true
                }
            }
            false
        }
    }

    override fun setUpViews() {
        // An empty initialText disables valueText and skips selection and the delayed focus, but
        // the keyboard is still requested for the field.
        val canRename = !TextUtils.isEmpty(initialText)
        getBinding().valueText.isEnabled = canRename
        getBinding().inputField.setText(initialText)
        if (canRename) {
            getBinding().inputField.selectAll()
            // The delayed focus runs on the fragment's lifecycleScope, so it is cancelled if that
            // lifecycle ends within the 300 ms.
            lifecycleScope.launch { focusInput(this@TextInputDialogFragment) }
        }
        getBinding().inputField.showSoftInput()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        getBinding().inputField.hideSoftInput()
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        val parent = view?.parent
        val parentView = parent as? View
        parentView?.setBackgroundResource(R.drawable.shape_edit_bg)
        // Forces the sheet to fully expanded on every start; parentView!! throws if the view has
        // no View parent.
        val behavior = BottomSheetBehavior.from(parentView!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
