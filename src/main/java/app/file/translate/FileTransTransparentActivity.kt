/*
 * Shows a full-screen, fully transparent dialog over the file-translation activity, which closes
 * itself one second after its views are set up.
 */
package app.file.translate

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import app.dialog.BaseVbDialog
import app.ui.binding.RelativeImageBinding
import app.statusbar.StatusBarUtils
import com.ai.language.open.translate.R
import com.ai.language.open.translate.ui.file.FileTransActivity

class FileTransTransparentActivity(
  context: FileTransActivity,
) : BaseVbDialog<RelativeImageBinding>(context) {
  override fun getBindingClass(): Class<RelativeImageBinding> = RelativeImageBinding::class.java

  override fun setUpListeners() {
  }

  override fun setUpViews() {
    // The window can be null, and then no styling is applied.
    window?.let { window ->
      val color = window.context.getColor(R.color.transparent)
      StatusBarUtils.dimNavigationBars(window)
      StatusBarUtils.applyWindowFlags(window, color)
      window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      // MATCH_PARENT on both axes, with the transparent background, makes the dialog cover the
      // whole screen invisibly.
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
    // The 1000 ms delay is posted on the root view's queue, so dismiss runs one second after
    // setup.
    binding!!.root.postDelayed({ dismiss() }, 1000)
  }
}
