/*
 * Subscribes a MainClickHandler with index 9 to ConfigEvent, keyed by its class name, for the
 * duration of the activity's lifecycle.
 */
package app.ads3

import app.translate.ConfigEvent
import app.translate.KeyedJobRegistry
import com.ai.language.open.translate.ui.main.MainActivity

suspend fun registerConfigObserver(activity: MainActivity) {
    KeyedJobRegistry.collectOnLifecycle(
        activity.lifecycle,
        ConfigEvent::class.java.name,
        MainClickHandler(activity, 9)
    )
}
