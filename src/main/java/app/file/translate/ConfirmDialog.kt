/*
 * Shows a dialog over a two-part text layout that closes on any tap. Tapping the left layout
 * forwards to the root's click, so both taps reach the same dismissal.
 */
package app.file.translate

import app.dialog.BaseVbDialogFragment
import app.dialog.DialogViewModel
import app.ui.binding.LinearTextBinding2
import app.ui.onClick

class ConfirmDialog : BaseVbDialogFragment<LinearTextBinding2, DialogViewModel>() {
  override fun getBindingClass(): Class<LinearTextBinding2> = LinearTextBinding2::class.java

  override fun getViewModelClass(): Class<DialogViewModel> = DialogViewModel::class.java

  override fun setUpListeners() {
  }

  override fun setUpViews() {
    binding!!.root.onClick {
      dismissAllowingStateLoss()
    }
    binding!!.leftLayout.onClick {
      // performClick reuses the root's listener instead of calling dismiss here too.
      // dismissAllowingStateLoss still closes the dialog when the tap comes after the host has
      // saved its state.
      binding!!.root.performClick()
    }
  }

  companion object
}
