/*
 * Reacts only to ON_DESTROY, by throwing an IllegalStateException that runCatching catches at
 * once. Every other event is ignored.
 */
package com.ai.language.open.translate.tool

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class AnimExtKtAddObserver6: LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                runCatching { error("") }
            }
            else -> {}
        }
    }
}
