/*
 * A full-screen loading overlay that plays a looping Lottie animation, optionally with a caption
 * taken from a string resource.
 */
package app.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams
import androidx.viewbinding.ViewBinding
import com.ai.language.open.translate.R
import app.statusbar.StatusBarUtils
import app.ui.binding.LottieTextBinding
import com.airbnb.lottie.LottieDrawable

class LoadingDialog(context: Context) : BaseVbDialog<LottieTextBinding>(context) {
    /**
     * Only setUpViews reads this, so it must be set before that runs; null leaves the caption at
     * its layout visibility.
     */
    @JvmField
    var messageRes: Int? = null

    override fun getBindingClass(): Class<LottieTextBinding> = LottieTextBinding::class.java

    override fun inflateBinding(inflater: LayoutInflater): LottieTextBinding {
        return LottieTextBinding.inflate(inflater)
    }

    override fun setUpViews() {
        // Makes the status bar translucent and tints it with bg_color, then stretches the
        // transparent-backed window over the whole screen.
        window?.apply {
            val color = context.getColor(R.color.bg_color)
            StatusBarUtils.setTranslucent(this)
            StatusBarUtils.setColor(this, color)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }

        messageRes?.let {
            binding.caption.visibility = View.VISIBLE
            binding.caption.setText(it)
        }

        // The animation loops without end, and nothing in this class stops it.
        binding.animation.repeatCount = LottieDrawable.INFINITE
        binding.animation.playAnimation()
    }

    override fun setUpListeners() {
    }
}
