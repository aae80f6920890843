/*
 * Handles lifecycle events by throwing and catching at once: a NullPointerException on resume, and
 * an IllegalStateException on pause and destroy. Nothing escapes and no state changes.
 */
package com.ai.language.open.translate.tool

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class AnimExtKtAddObserver5 : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // runCatching captures the exception as a failure result, which is then discarded.
                runCatching { throw NullPointerException() }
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
