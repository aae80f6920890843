/*
 * Unregisters ShortcutReceiver.instance from the given activity when the observed owner is
 * destroyed.
 */
package com.ai.language.open.translate.tool

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.translate.ShortcutReceiver
import com.ai.language.open.translate.ui.base.BaseActivity

class DialogManagerShowShortcutGuide1(private val context: BaseActivity<*, *>) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered, so runCatching keeps a repeated or premature destroy from crashing.
                runCatching {
                    context.unregisterReceiver(ShortcutReceiver.instance)
                }
            }
            else -> {}
        }
    }
}
