/*
 * Shows a full-screen, transparent, non-cancelable dialog that waits for the network. The retry
 * button swaps the retry views for a spinning icon and closes at once if the network is up.
 * Otherwise it checks again after two seconds, then either closes or restores the retry views.
 * Every dismiss stops the animator and then calls onDismissCallback, so callers hear about both
 * the close button and a successful retry.
 */
package app.ads3

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.lifecycleScope
import app.dialog.BaseVbDialog
import app.translate.AppHelper
import app.ui.makeVisible
import app.ui.onClick
import app.ui.binding.ItemInfoBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class LoadingDialog(context: Context) : BaseVbDialog<ItemInfoBinding>(context) {
    private val bindingClass: Class<ItemInfoBinding> = ItemInfoBinding::class.java
    override fun getBindingClass(): Class<ItemInfoBinding> {
        return bindingClass
    }

    var onDismissCallback: (() -> Unit)? = null
    var animator: ObjectAnimator? = null

    override fun setUpViews() {
        this.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        // Back presses and outside touches can't close it; only ivClose or a successful network
        // check do.
        setCancelable(false)
        try {
            binding.ivClose.onClick {
                dismiss()
            }
            binding.btnTry.onClick {
                binding.iconThree?.visibility = View.INVISIBLE
                binding.timeText?.visibility = View.INVISIBLE
                binding.btnTry?.visibility = View.INVISIBLE
                binding.iconTwo.makeVisible()
                binding.detailText.makeVisible()
                if (AppHelper.isNetworkAvailable(context.applicationContext)) {
                    dismiss()
                } else {
                    // One full turn every 800 ms, repeated until the animator is stopped.
                    animator = ObjectAnimator.ofFloat(binding.iconTwo, "rotation", 0f, 360f).apply {
                        duration = 800
                        interpolator = LinearInterpolator()
                        repeatCount = ObjectAnimator.INFINITE
                    }
                    animator?.start()
                    lifecycleScope.launch {
                        // The icon spins for two seconds before the network is checked a second
                        // time.
                        delay(2000)
                        if (AppHelper.isNetworkAvailable(context.applicationContext)) {
                            dismiss()
                        } else {
                            // Still offline: stop the spin and go back to the retry state so the
                            // user can try again.
                            animator?.let { com.bumptech.glide.c_2.u(it) }
                            binding.iconThree.makeVisible()
                            binding.timeText.makeVisible()
                            binding.btnTry.makeVisible()
                            binding.iconTwo?.visibility = View.INVISIBLE
                            binding.detailText?.visibility = View.INVISIBLE
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // If setting up the views throws, the dialog is closed, and any failure while closing
            // is ignored.
            try {
                dismiss()
            } catch (ex: Exception) {
            }
        }
    }

    override fun setUpListeners() {
    }

    override fun dismiss() {
        // The base dismissal runs before the animator is stopped and the callback fires.
        super.dismiss()
        animator?.let { com.bumptech.glide.c_2.u(it) }
        onDismissCallback?.invoke()
    }

}
