/*
 * About 2.2 seconds after the call, publishes three dynamic shortcuts unless a stored flag shows
 * this was already done. Then, whenever the key that index 12 of MainClickHandler checks is
 * missing, it starts a RateLimitedSyncTask.
 */
package app.ads3

import android.content.Context
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import app.discount2.RateLimitedSyncTask
import app.translate.PrefStore
import app.translate.ToastUtils
import com.ai.language.open.translate.R
import com.ai.language.open.translate.app.BaseApplication
import com.ai.language.open.translate.ui.main.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun setupShortcuts(activity: MainActivity) {
    delay(2233)

    // Configure app shortcuts once
    if (!PrefStore.getBoolean("INFGyTBgdQ", false)) {
        // Fall back to the application context when there is no activity
        val ctx: Context = activity ?: BaseApplication.appContext()
        // A throw from getSystemService or any builder skips the flag write, so the next call
        // tries to publish again.
        try {
            val sm = ctx.getSystemService(ShortcutManager::class.java)
            val shortcuts = mutableListOf<ShortcutInfo>()

            // The three entries are built by j_2.w in the order text, conversation, camera.
            shortcuts.add(com.facebook.appevents.j_2.w(2131821277, R.drawable.ic_shortcut_text_trans, 401, ctx, "txt"))
            shortcuts.add(com.facebook.appevents.j_2.w(2131821276, R.drawable.ic_shortcut_conversation, 403, ctx, "dia"))
            shortcuts.add(com.facebook.appevents.j_2.w(2131821275, R.drawable.ic_shortcut_camera_trans, 402, ctx, "cam"))
            // Assigning dynamicShortcuts replaces any dynamic shortcuts published earlier, and the
            // flag is stored only after this succeeds.
            sm.dynamicShortcuts = shortcuts
            PrefStore.put(true, "INFGyTBgdQ")
        } catch (t: Throwable) {
            t.stackTraceToString()
        }
    }

    // Runs on every call, whether or not the shortcuts were published.
    if (!PrefStore.containsKey("Yaoafldliidfa8dkgdsadagasdaSRhu")) {
        ToastUtils.launch { RateLimitedSyncTask() }
    }
}
