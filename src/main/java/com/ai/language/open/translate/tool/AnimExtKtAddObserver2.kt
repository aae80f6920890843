/*
 * Ties an ObjectAnimator to a lifecycle: the animator is paused when the owner pauses and resumed
 * when it resumes, and on destroy it is passed to c_2.u.
 */
package com.ai.language.open.translate.tool

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.c_2

class AnimExtKtAddObserver2(val animator: android.animation.ObjectAnimator) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Only a paused animator is resumed, so one that never started is not touched.
                if (animator.isPaused) {
                    runCatching { animator.resume() }
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                runCatching {
                    // The pause happens only when the animator has started or is running, and
                    // runCatching swallows any failure from pause().
                    if (animator.isRunning || animator.isStarted) {
                        animator.pause()
                    }
                }
            }

            Lifecycle.Event.ON_DESTROY -> {
                c_2.u(animator)
            }

            else -> {}
        }
    }
}
