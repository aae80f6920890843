/*
 * Reacts to one shortcut-creation broadcast: when the action is CREATE_SHORTCUT and the shortcut
 * ID extra equals one fixed value, it shows a toast, logs an analytics event and stores true under
 * a fixed key through PrefStore.put.
 */
package app.translate

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.analytics.AnalyticsReporter
import app.translate.ToastUtils as ToastHelper
import com.ai.language.open.translate.R

class ShortcutReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        val shortcutId = intent.getStringExtra("android.intent.extra.shortcut.ID")
        // A null action or a missing extra fails these equality checks, so such broadcasts are
        // ignored.
        if (action == "android.intent.action.CREATE_SHORTCUT" && shortcutId == "tywergsdgsd") {
            ToastHelper.show(R.string.tile_enabled)
            AnalyticsReporter.trackEvent("AT_shortcut_popup_enable", null)
            PrefStore.put(true, "fghruiktsdfgwefwefsdwgsdg")
        }
    }

    companion object {
        var registered = false
        var instance: ShortcutReceiver? = null
    }
}
