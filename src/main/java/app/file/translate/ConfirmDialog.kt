package app.file.translate

import app.dialog.BaseVbDialogFragment
import app.dialog.DialogViewModel
import app.ui.binding.LinearTextBinding2
import app.view.onClick

class ConfirmDialog : BaseVbDialogFragment<LinearTextBinding2, DialogViewModel>() {
  override val bindingClass: Class<LinearTextBinding2>
    get() = LinearTextBinding2::class.java

  override val viewModelClass: Class<DialogViewModel>
    get() = DialogViewModel::class.java

  override fun setUpListeners() {
  }

  override fun setUpViews() {
    binding.root.onClick {
      // Allowing state loss avoids a throw if tapped after state was saved.
      dismissAllowingStateLoss()
    }
    binding.llContent.onClick {
      // Forwards to the root so tapping the content also dismisses.
      binding.root.performClick()
    }
  }

  companion object
}
