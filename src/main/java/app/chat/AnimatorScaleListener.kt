package app.chat

import a5.a_2
import a5.x_2
import android.animation.ValueAnimator
import androidx.appcompat.widget.AppCompatImageView

/**
 * kind 0 treats target as a list of image views. Any other value treats it as an x_2.
 */
class AnimatorScaleListener(
    private val target: Any,
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                val views = target as List<AppCompatImageView>
                // animatedValue must be a Float. Every view gets the same scale on both axes.
                val scale = animator.animatedValue as Float
                for (view in views) {
                    view.scaleX = scale
                    view.scaleY = scale
                }
            }
            else -> {
                val button = target as x_2
                val executor = x_2.q0
                // A null l0 counts as AUTOMATIC, so only ENABLED redraws. Otherwise a null K ends
                // the update.
                val mode = button.l0 ?: a_2.AUTOMATIC
                if (mode == a_2.ENABLED) {
                    button.invalidateSelf()
                } else {
                    val listener = button.K ?: return
                    listener.q(button.u.e())
                }
            }
        }
    }
}
