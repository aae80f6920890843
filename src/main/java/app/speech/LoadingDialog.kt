/*
 * Full-screen loading dialog that shows an icon and caption given through setContent. setUpViews
 * reads both, so setContent must be called before the views are set up, as ItemActionCallback does
 * before show.
 */
package app.speech

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Window
import app.dialog.BaseVbDialog
import app.statusbar.StatusBarUtils
import app.tasks.LoadingDialogRunnable
import app.ui.binding.ImageCaptionBinding
import com.ai.language.open.translate.R

class LoadingDialog(private val activity: Activity) : BaseVbDialog<ImageCaptionBinding>(activity) {

    private val bindingClass = ImageCaptionBinding::class.java
    override fun getBindingClass(): Class<ImageCaptionBinding> = bindingClass

    override fun setUpViews() {
        val window: Window? = getWindow()
        window?.let {
            val color = activity.getColor(R.color.bg3)
            StatusBarUtils.applyImmersive(it)
            StatusBarUtils.setStatusBarColor(it, color)
            // ColorDrawable(0) makes the window background transparent, and -1 in setLayout is
            // MATCH_PARENT for both width and height.
            it.setBackgroundDrawable(ColorDrawable(0))
            it.setLayout(-1, -1)
        }
        // Schedules LoadingDialogRunnable 1500 ms after the views are set up.
        binding!!.root.postDelayed(LoadingDialogRunnable(this, 13), 1500)
        binding!!.icon.setImageResource(iconRes)
        binding!!.caption.text = message
    }

    override fun setUpListeners() {
    }

    fun setContent(icon: Int, text: String) {
        this.message = text
        this.iconRes = icon
    }
    private var message: String? = null
    private var iconRes: Int = 0
}
