/*
 * Registers a MainClickHandler with index 10 under VipStatusEvent's class name. Those events then
 * update the discount and ad views while the activity's lifecycle allows.
 */
package app.ads3

import app.translate.KeyedJobRegistry
import app.translate.VipStatusEvent
import com.ai.language.open.translate.ui.main.MainActivity

suspend fun registerSettingsObserver(activity: MainActivity) {
    KeyedJobRegistry.collectOnLifecycle(
        activity.lifecycle,
        VipStatusEvent::class.java.name,
        MainClickHandler(activity, 10)
    )
}
