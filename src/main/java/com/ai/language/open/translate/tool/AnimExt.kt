package com.ai.language.open.translate.tool

import android.animation.ObjectAnimator
import androidx.lifecycle.Lifecycle

/** Ties the animator to the lifecycle: paused and resumed with it, ended when it is destroyed. */
fun ObjectAnimator.addObserver(lifecycle: Lifecycle) {
    lifecycle.addObserver(AnimExtKtAddObserver2(this))
}
