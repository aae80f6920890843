/*
 * Calls requestPinShortcut on the IO dispatcher and returns whether the launcher accepted the
 * request; the callback's IntentSender fires once the shortcut is pinned.
 */
package app.translate

import android.app.PendingIntent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ShortcutManager.pinShortcutCoroutine(
    info: ShortcutInfo,
    callback: PendingIntent
): Boolean = withContext(Dispatchers.IO) { requestPinShortcut(info, callback.intentSender) }
