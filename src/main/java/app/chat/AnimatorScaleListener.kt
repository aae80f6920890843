/*
 * Updates views on each frame of a ValueAnimator. With kind 0, the target is a list of image
 * views, and every view gets the animator's Float value as both scaleX and scaleY. With any other
 * kind, the target is a Lottie drawable that is refreshed. The kind has to match the target's
 * type, or the cast throws.
 */
package app.chat

import com.airbnb.lottie.AsyncUpdates as a_2
import com.airbnb.lottie.LottieDrawable as x_2
import android.animation.ValueAnimator
import androidx.appcompat.widget.AppCompatImageView

class AnimatorScaleListener(
    private val target: Any,
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                val views = target as List<AppCompatImageView>
                // animatedValue must be a Float, so the animator must be a float animator; an int
                // animator would fail this cast.
                val scale = animator.animatedValue as Float
                for (view in views) {
                    view.scaleX = scale
                    view.scaleY = scale
                }
            }
            else -> {
                val button = target as x_2
                // Only ENABLED redraws; otherwise the drawable takes the progress again (its
                // composition layer is its own).
                val mode = button.asyncUpdates ?: a_2.AUTOMATIC
                if (mode == a_2.ENABLED) {
                    button.invalidateSelf()
                } else {
                    button.progress = button.progress
                }
            }
        }
    }
}
