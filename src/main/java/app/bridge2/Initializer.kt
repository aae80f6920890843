package app.bridge2

import app.translate.PrefStore
import app.ui2.DisclaimerDialog
import com.ai.language.open.translate.push.FirebaseCMService

/**
 * A merged no-argument callback; kind selects what it does with owner. Kind 19: the notification
 * permission was granted from the first-run notice (DisclaimerDialog), which then does what it does
 * when notifications are already allowed: pushes are switched on and the notice closes.
 * (Other kinds: 6 SubscriptionDialog's loading dialog, 12 history, 21 speech's confirm, by their owners.)
 */
class Initializer(private val owner: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            19 -> {
                val dialog = owner as DisclaimerDialog
                FirebaseCMService.adPlatformType()
                PrefStore.putValue(true, "YTpqNsUXbS")
                PrefStore.putValue(true, "zRHajnOBZp")
                dialog.dismiss()
            }
        }
        return Unit
    }
}
