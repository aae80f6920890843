/*
 * Animator update listener with two modes chosen by forParent. Mode 0 invalidates the parent of a
 * window holder's root view on every frame. Any other value moves a FloatingLayout's window
 * horizontally.
 */
package app.view.util

import android.animation.ValueAnimator
import android.view.View
import app.bridge.DelegatingHolder
import com.ai.language.open.translate.ui.widget.FloatingLayout
import holder.WindowHolder
import app.ui.touch.WindowOverlay

class AnimationUpdateListener(var view: View?, private var forParent: Int, private var parent: Any?) : ValueAnimator.AnimatorUpdateListener {
	override fun onAnimationUpdate(animation: ValueAnimator) {
		
		when (forParent) {
			0        -> {
				((parent as DelegatingHolder).delegate as WindowHolder).apply {
					
					val floatNav = (rootView.parent as View)
					
					floatNav.invalidate()
					
				}
				
			}
			else    -> {
				
				(parent as ValueAnimator).apply {
					(view as FloatingLayout).apply {
						window.apply {
							layoutParams.apply {
								// Reads the animated value of the animator passed as parent, not
								// of the animation argument.
								x = animatedValue as Int
							}
							WindowOverlay.updateLayout(window)
						}
						
					}
				}
				
				
			}
			
		}
	}
}
