/*
 * Serves as a no-argument callback for SettingsActivity whose behavior is chosen by id: ids 0 and
 * 2 create and return a ConsentManager or a LoadingDialog, while every other id runs a side action
 * and returns Unit.
 */
package app.ui2

import app.config.AdConfig
import app.analytics.AnalyticsReporter
import app.startup.ConsentManager
import app.dialog.LoadingDialog
import com.ai.language.open.translate.push.service.ForegroundService
import com.ai.language.open.translate.ui.setting.SettingsActivity

class SettingsActionCallback(
    private val activity: SettingsActivity,
    private val id: Int,
): () -> Any? {

    private fun runAction() {
        when(id) {
            1 -> {
                AnalyticsReporter.trackEvent("AT_Login_popup_click", null)
                activity.authViewModel.startSignIn(activity)
            }
            3 -> {
                AnalyticsReporter.trackEventWithArg("AT_Stay_setting", "on")
                // Starts the foreground service only when it is not already running, then ticks
                // the notification switch unless the activity has been destroyed.
                if (!ForegroundService.isRunning()) AdConfig.startForegroundService()
                if (!activity.isActivityDestroyed()) activity.binding.notifySwitch.isChecked = true
            }
            else -> {
                activity.syncNotificationSwitch()
            }
        }
    }

    override fun invoke(): Any? {
        return when(id) {
            0 -> ConsentManager(activity)
            2 -> LoadingDialog(activity)
            else -> {
                runAction()
                Unit
            }
        }
    }
}
