/*
 * Animator listener with two modes picked by the constructor. Mode 0 forwards start, end and
 * cancel to an AnimatorCallback stored as owner. Mode 1 hides a view when the animation ends,
 * unless the ReportDialogFragment owner is detached, and then runs an optional callback.
 */
package app.view.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.news.adapter.ReportDialogFragment

class AnimatorListener : AnimatorListenerAdapter {
	private var owner: Any?
	private var extra: Any?
	private var kind: Int
	private var view: Any? = null
	
	override fun onAnimationEnd(animation: Animator) {
		when (this.kind) {
			0            -> {
				(this.owner as AnimatorCallback?)!!.onEnd()
			}
			
			
			else    -> {
				// A cancelled animator also reports end, so mode 1 hides the view after a cancel
				// as well.
				if (!(this.owner as ReportDialogFragment).isDetached()) {
					(view as View).setVisibility(8)
					@Suppress("UNCHECKED_CAST")
					(extra as (() -> Unit)?)?.invoke()
				}
			}
		}
	}
	
	override fun onAnimationCancel(animation: Animator?) {
		when (kind) {
			0            -> {
				(owner as AnimatorCallback?)!!.onCancel()
			}
			
			
			else    -> {
				super.onAnimationCancel(animation)
			}
		}
	}
	
	override fun onAnimationStart(animation: Animator?) {
		when (kind) {
			0            -> {
				(owner as AnimatorCallback?)!!.onStart()
			}
			
			
			else    -> {
				super.onAnimationStart(animation)
			}
		}
	}
	
	constructor(tag: Any?, animatorCallback: Any?, view: View?) {
		this.kind = 0
		this.extra = tag
		this.owner = animatorCallback
		this.view = view
		
	}
	
	constructor(fragment: ReportDialogFragment?, view: View?, onHidden: (() -> Unit)?) {
		this.kind = 1
		this.owner = fragment
		this.view = view
		this.extra = onHidden
	}
	
	
	
}
