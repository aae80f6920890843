/*
 * Dispatches the Settings screen's actions by a fixed id given at construction. Ids 0 to 13 treat
 * the argument as a clicked View and open screens or dialogs, or toggle the stay notification. Id
 * 14 shows or dismisses activity.lazyValue, 15 sets the dark mode switch, and every other id opens
 * SyncActivity. Sign-in and the permission dialog reuse SettingsActionCallback with ids 1, 3 and 4
 * for their follow-up actions.
 */
package app.ui2

import android.content.Intent
import android.view.View
import androidx.core.app.NotificationManagerCompat
import app.config.AdConfig
import camera.CameraTransState
import app.analytics.AnalyticsReporter
import app.data2.UserSession
import app.push.StayNotifier
import app.signin.SignInDialog
import app.translate.PrefStore
import app.ui.screentrans.OverlayPermissionDialog
import com.ai.language.open.translate.push.service.ForegroundService
import com.ai.language.open.translate.ui.discount.DiscountMainActivity
import com.ai.language.open.translate.ui.favorite.FavoriteActivity
import com.ai.language.open.translate.ui.feedback.ReportActivity
import com.ai.language.open.translate.ui.history.TransHistoryActivity
import com.ai.language.open.translate.ui.login.SyncActivity
import com.ai.language.open.translate.ui.news.NewsListActivity
import com.ai.language.open.translate.ui.setting.AboutActivity
import com.ai.language.open.translate.ui.setting.SettingLanguageActivity
import com.ai.language.open.translate.ui.setting.SettingsActivity
import com.facebook.applinks.b_2
import com.google.android.ump.ConsentForm
import com.google.android.ump.UserMessagingPlatform

class SettingsClickListener(
    private val activity: SettingsActivity,
    private val id: Int,
): (Any?) -> Any? {


    fun onClick(view: View) {
        when(id) {
            0 -> activity.startActivity(Intent(activity, AboutActivity::class.java))
            1 -> CameraTransState.addWidget(activity, "settings")
            2 -> ReportActivity.start(activity)
            3 -> {
                activity.startActivity(Intent(activity, NewsListActivity::class.java))
            }
            4 -> {
                // The privacy options form is shown only once consentInfo is set, and its
                // dismissal is ignored.
                if (activity.consentInfo != null) {
                    val dismissedListener = ConsentForm.OnConsentFormDismissedListener { }
                    UserMessagingPlatform.showPrivacyOptionsForm(activity, dismissedListener)
                }
            }
            5 -> activity.onBackPressedDispatcher.onBackPressed()
            6 -> {
                // A user type other than 0 goes straight to SyncActivity; type 0 logs the login
                // events and opens SignInDialog, whose callback (SettingsActionCallback id 1)
                // starts sign-in.
                if (UserSession.getUserType() != 0) {
                    activity.startActivity(Intent(activity, SyncActivity::class.java))
                } else {
                    AnalyticsReporter.trackEvent("AT_Login_click", null)
                    AnalyticsReporter.trackEvent("AT_Login_popup_show", null)
                    SignInDialog().also {
                        it.callback = SettingsActionCallback(activity, 1)
                    }.showDialog(activity.supportFragmentManager)
                }
            }
            7 -> activity.startActivity(Intent(activity, DiscountMainActivity::class.java).apply {
                putExtra("likenncuvshbcsa",1)
            })
            8 -> activity.startActivity(Intent(activity, DiscountMainActivity::class.java).apply {
                putExtra("likenncuvshbcsa",1)
            })
            9 -> activity.startActivity(Intent(activity, FavoriteActivity::class.java))
            10 -> activity.startActivity(Intent(activity, TransHistoryActivity::class.java).apply {
                putExtra("KEY_FROM",1)
            })
            11 -> activity.startActivityForResult(Intent(activity, SettingLanguageActivity::class.java), SettingsActivity.REQUEST_LANGUAGE)
            12 -> {
                // The switch is flipped first, so on holds the new state; on the permission path
                // it stays ticked while the dialog is open, and dismissing the dialog runs id 4,
                // which calls syncNotificationSwitch.
                var on = !activity.binding.notifySwitch.isChecked
                activity.binding.notifySwitch.isChecked = on
                if (on) {
                    if (!b_2.i(false)) {
                        // The PermissionDialog is created once and kept in activity.helper, so
                        // later toggles reuse it with the same accept and dismiss callbacks.
                        if (activity.helper == null) {
                            activity.helper = PermissionDialog().also {
                                it.onAccept = SettingsActionCallback(activity, 3)
                                it.onDismissed = SettingsActionCallback(activity, 4)
                            }
                        }
                        activity.helper?.showDialog(activity.supportFragmentManager)
                    } else {
                        // Otherwise the on state is recorded at once: two preference keys are set
                        // true, a third is set to 0, and the service is started if it is not
                        // running.
                        AnalyticsReporter.trackEventWithArg("AT_Stay_setting", "on")
                        PrefStore.put(true, "YTpqNsUXbS")
                        PrefStore.put(true, "zRHajnOBZp")
                        PrefStore.put(0, "xhjdorig")
                        if (!ForegroundService.isRunning()) AdConfig.startForegroundService()
                    }
                } else {
                    AnalyticsReporter.trackEventWithArg("AT_Stay_setting", "off")
                    // Remove the stay notification
                    NotificationManagerCompat.from(activity).cancel(900)
                    // The stay notifier is dismissed only while the foreground service runs, and
                    // only the second key set true in the on branch is cleared here.
                    if (ForegroundService.isRunning()) StayNotifier.dismiss()
                    PrefStore.put(false, "zRHajnOBZp")
                }
            }
            13 -> OverlayPermissionDialog().also { it.source = "settings" }.showDialog(activity.supportFragmentManager)
        }
    }

    override fun invoke(p1: Any?): Any? {
        when(id) {
            in 0..13 -> onClick(p1 as View)
            // p1 must be a Boolean here and a View for ids 0 to 13; a value of the wrong type
            // throws ClassCastException.
            14 -> if (p1 as Boolean) activity.lazyValue.show() else activity.lazyValue.dismiss()
            // Any value other than true, including null, unticks the switch.
            15 -> activity.binding.darkModeSwitch.isChecked = p1 == true
            else -> activity.startActivity(Intent(activity, SyncActivity::class.java))
        }
        return Unit
    }
}
