package app.ui2

import app.translate.PrefStore
import com.ai.language.open.translate.push.FirebaseCMService

/**
 * The answer to the notification permission the notice (PermissionDialog) asked for through
 * b_2.x: kind 0, granted, does what accepting does when notifications are already allowed
 * (pushes on, onAccept); kind 1, refused, runs onLater. The notice closes either way.
 */
class NotificationLauncher(private val dialog: PermissionDialog, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            FirebaseCMService.register()
            PrefStore.put(true, "YTpqNsUXbS")
            PrefStore.put(true, "zRHajnOBZp")
            dialog.onAccept?.invoke()
        } else {
            dialog.onLater?.invoke()
        }
        dialog.dismissAllowingStateLoss()
    }
}
