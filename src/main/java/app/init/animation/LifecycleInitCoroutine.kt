/*
 * Hands KeyedJobRegistry.collectOnLifecycle this InitActivity's lifecycle, KeyedJobOwner's class
 * name and an ActivityCallback built with the activity and 9.
 */
package app.init.animation

import base.ActivityCallback
import com.ai.language.open.translate.ui.init.InitActivity
import translate.KeyedJobOwner
import app.translate.KeyedJobRegistry

suspend fun InitActivity.registerLifecycleJob() {
    KeyedJobRegistry.collectOnLifecycle(
        lifecycle,
        KeyedJobOwner::class.java.name,
        ActivityCallback(this, 9)
    )
}
