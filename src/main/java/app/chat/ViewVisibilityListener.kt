/*
 * Sets the visibility of three separate lists of image views from animator events. Start makes its
 * list VISIBLE, while end and cancel each set their own list to GONE, and repeat does nothing.
 * Android calls onAnimationEnd after onAnimationCancel, so a cancelled animation hides both lists.
 */
package app.chat

import android.animation.Animator
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * Shows or hides image views when the animation starts, ends or is cancelled.
 */
class ViewVisibilityListener(
    private val endViews: List<AppCompatImageView>,
    private val cancelViews: List<AppCompatImageView>,
    private val startViews: List<AppCompatImageView>,
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        for (view in endViews) {
            view.visibility = View.GONE
        }
    }

    override fun onAnimationCancel(animator: Animator) {
        for (view in cancelViews) {
            view.visibility = View.GONE
        }
    }

    override fun onAnimationStart(animator: Animator) {
        for (view in startViews) {
            view.visibility = View.VISIBLE
        }
    }
}
