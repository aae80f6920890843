/*
 * Observes lifecycle events and, on resume, pause or destroy, throws an IllegalStateException
 * through error("") that runCatching catches at once. Handling an event therefore changes no
 * state, and any other event is ignored.
 */
package com.ai.language.open.translate.tool

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class AnimExtKtAddObserver1 : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The caught exception is discarded, so nothing reaches the lifecycle dispatcher.
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // no-op
                runCatching { error("") }
            }
            Lifecycle.Event.ON_PAUSE -> {
                // no-op
                runCatching { error("") }
            }
            Lifecycle.Event.ON_DESTROY -> {
                // no-op
                runCatching { error("") }
            }
            else -> {}
        }
    }
}
