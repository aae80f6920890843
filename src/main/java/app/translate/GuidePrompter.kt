/*
 * Decides which prompt a screen shows when it calls showGuides, trying in order a notification
 * guide, a one-time widget pin popup, a rating dialog and a one-time pinned-shortcut popup, and
 * stopping at the first that shows. The companion flags are shared state: while any "showing" flag
 * is set, later calls return early until other code clears it. Counters and day-of-month stamps in
 * PrefStore cap how often each prompt appears. If nothing shows and dailyPromptEnabled is set,
 * TranslateHelper.checkDailyPrompt runs instead. The alias properties delegate to the same few
 * flags, so writing through any alias changes the flag the guards read.
 */
package app.translate

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import androidx.fragment.app.FragmentManager
import app.startup.AdManager as AdDisplayState
import app.analytics.AnalyticsReporter
import app.callback.DismissCallback
import app.core.WidgetHelper
import app.ui2.PermissionDialog
import app.ui2.RatingDialog
import prefs.PreferencesFileProducer
import app.startup2.StartupTask
import com.ai.language.open.translate.tool.DialogManagerShowShortcutGuide1
import com.ai.language.open.translate.ui.init.InitActivity
import kotlinx.coroutines.runBlocking
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import kotlin.coroutines.EmptyCoroutineContext

abstract class GuidePrompter {
    companion object {
        /**
         * Created on the first notification guide and reused on later calls; nothing here sets it
         * back to null.
         */
        var guideDialog: PermissionDialog? = null

        init {
            LinkedHashMap<Any, Any>()
        }

        fun showGuides(activity: com.ai.language.open.translate.ui.base.BaseActivity<*, *>, isResume: Boolean, fragmentManager: FragmentManager) {
            // Set before every early return, so a request is recorded even when nothing is shown.
            guidesRequested = true

            if (AdDisplayState.insertShowing) return

            if (notificationGuideShowing) return
            if (ratingShowing) return
            if (popupShowing) return
            if (blockingDialogShowing) return
            if (guidesSuppressed) return
            // Proceeds only on resume or when requests are pending. The early returns skip the
            // reset at the end, so pendingCount keeps its value for the next call.
            if (!(isResume || pendingCount > 0)) return

            var showing = false

            //notification
            val times = PrefStore.getInt("pref_show_notification_guide_times", 0)
            // At most five notification guides in all, and at most one per day.
            if (times < 5) {
                val preDay = PrefStore.getInt("pref_last_show_notification_guide_date", 0)
                // Calendar.DATE is the day of the month, so only that is compared: a guide shown
                // on the 5th is skipped again on the 5th of the next month.
                val currDay = Calendar.getInstance().get(Calendar.DATE)
                if (currDay != preDay && (!RemoteConfigDefaults.isPreinstallOff() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) && !com.facebook.applinks.b_2.i(false)) {
                    if (guideDialog == null) {
                        guideDialog = PermissionDialog().also {
                            it.onAccept = StartupTask.CLEAR_NOTIFICATION_GUIDE
                            it.onLater = StartupTask.LOAD_FIRST_INSTALL
                            it.onDismissed = PreferencesFileProducer(null, 2)
                        }
                    }
                    // Set before showing so a show that throws can clear it again in the catch.
                    notificationGuideShowing = true
                    try {
                        guideDialog?.showDialog(fragmentManager)
                    } catch (e: Throwable) {
                        e.stackTraceToString()
                        notificationGuideShowing = false
                    }

                    // The day and count are stored after the attempt even if showDialog threw, so
                    // a failed attempt still uses up the day and one of the five.
                    PrefStore.put(currDay, "pref_last_show_notification_guide_date")
                    PrefStore.put(times + 1, "pref_show_notification_guide_times")
                    showing = true
                }
            }

            //widget popup
            if (!showing) {
                // The counter is bumped before the pin request, so the popup is attempted at most
                // once ever, even when the request returns false.
                val count = PrefStore.getInt("oxliowalxlol", 0)
                if (count < 1) {
                    PrefStore.put(count + 1, "oxliowalxlol")
                    showing = WidgetHelper.requestPinWidget(activity, "popup")
                }
                // Also written when nothing was shown, which clears any earlier popup flag.
                popupShowing = showing
                if (showing) AnalyticsReporter.trackEvent("AT_widget_popup_show", null)
            }

            //rating
            if (!showing && !ratingShowing) {
                // The pending request is consumed whether or not the dialog ends up showing.
                if (ratingPending) {
                    ratingPending = false

                    // Shows only if the boolean key is unset, the counter is below 3, and at least
                    // a day has passed since the stored time; with the default of 0 the time check
                    // passes.
                    val needShow = !PrefStore.getBoolean("atHbWCNBXE", false) &&
                            PrefStore.getInt("xukaPqYMZR", 0) < 3 &&
                            PrefStore.getLong("YdWcyWiswk", 0L).let { t ->
                                System.currentTimeMillis() - t >= TimeUnit.DAYS.toMillis(1)
                            }
                    if (needShow) {
                        showing = true
                        ratingShowing = true
                        RatingDialog().also {
                            it.dismissListener = DismissCallback(2)
                        }.showDialog(fragmentManager)
                    }
                }
            }

            //shortcut popup
            var showNext = false
            // The shortcut is offered only if its done flag is unset, the day of the month differs
            // from the stored one, and the counter is below 1, so at most once.
            if (!showing) {
                try {
                    showNext = !PrefStore.getBoolean("fghruiktsdfgwefwefsdwgsdg", false)
                    if (showNext) {
                        val preDay = PrefStore.getInt("fghrrgtesaswhngsdg", 0)
                        val currDay = Calendar.getInstance().get(Calendar.DATE)
                        showNext = currDay != preDay
                        if (showNext) {
                            val count = PrefStore.getInt("fghruiktsdfgsdwgsdg", 0)
                            showNext = count < 1
                            if (showNext) {
                                // The day and count are stored before the pin request, so the
                                // attempt is used up even if pinning is unsupported or throws.
                                PrefStore.put(currDay, "fghrrgtesaswhngsdg")
                                PrefStore.put(count + 1, "fghruiktsdfgsdwgsdg")

                                val shortcutId = "tywergsdgsd"
                                val shortcutName = activity.getString(com.ai.language.open.translate.R.string.shortcut_name_widget)
                                val shortcutManager = activity.getSystemService(ShortcutManager::class.java)
                                if (shortcutManager != null && shortcutManager.isRequestPinShortcutSupported) {
                                    val pinShortcutInfo = ShortcutInfo.Builder(activity, shortcutId)
                                        .setShortLabel(shortcutName)
                                        .setLongLabel(shortcutName)
                                        .setIcon(Icon.createWithResource(activity, com.ai.language.open.translate.R.drawable.ic_widget_trans))
                                        .setIntent(Intent(Intent.ACTION_MAIN).apply { setClass(activity, InitActivity::class.java) })
                                        .build()

                                    // The static flag keeps the receiver registered once per
                                    // process; it is not unregistered here.
                                    if (!ShortcutReceiver.registered) {
                                        ShortcutReceiver.registered = true

                                        val filter = IntentFilter(Intent.ACTION_CREATE_SHORTCUT)
                                        ShortcutReceiver.instance = ShortcutReceiver()
                                        ToastUtils.registerReceiver(activity, ShortcutReceiver.instance, filter)
                                    }

                                    // An observer is added to the activity's lifecycle on each
                                    // shortcut attempt.
                                    activity.lifecycle.addObserver(DialogManagerShowShortcutGuide1(activity))

                                    // The launcher sends this broadcast when the shortcut is
                                    // pinned; its action matches the receiver's filter, and the
                                    // extra carries the shortcut id.
                                    val callbackIntent = Intent(Intent.ACTION_CREATE_SHORTCUT).apply {
                                        putExtra(Intent.EXTRA_SHORTCUT_ID, shortcutId)
                                    }

                                    val successCallback = PendingIntent.getBroadcast(activity, 0, callbackIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

                                    // runBlocking blocks the calling thread until
                                    // requestPinShortcut returns on the IO dispatcher; the result
                                    // says whether the request was accepted.
                                    showNext = runBlocking(EmptyCoroutineContext) { shortcutManager.pinShortcutCoroutine(pinShortcutInfo, successCallback) }

                                } else {
                                    showNext = false
                                }

                            }
                        }
                    }
                } catch (e: Throwable) {
                    // Any failure in the shortcut chain counts as not shown.
                    showNext = false
                }
                popupShowing = showNext
                if (showNext) AnalyticsReporter.trackEvent("AT_shortcut_popup_show", null)
            }

            // The daily prompt runs only when no prompt was shown by this call.
            if (!(showing || showNext) && dailyPromptEnabled)
                TranslateHelper.checkDailyPrompt(TranslateHelper.sixthInstance)

            // Reached only after passing all the guards, so pending requests are cleared just once
            // showGuides has run its checks.
            pendingCount = 0
        }

        var lockFlag = false
        var holdFlag = false
        var blockingDialogShowing = false
        var popupShowing = false

        /** Rating dialog should be offered on the next call. */
        var ratingPending = false

        /** Rating dialog has been shown. */
        var ratingShowing = false

        /**
         * While set, showGuides returns before showing anything.
         */
        var guidesSuppressed = false

        var pendingCount = 0
        var notificationGuideShowing = false

        var guidesRequested = false
        var dailyPromptEnabled = false

        // The same flags under the names the other screens use.
        var notyDialogShowing by ::notificationGuideShowing
        var guideShowing by ::notificationGuideShowing
        var shortcutShowing by ::popupShowing
        var vipDialogShowing by ::blockingDialogShowing
        var rateShown by ::blockingDialogShowing
        var scoreDialogShowing by ::ratingShowing
        var dialogShown by ::ratingShowing
        var guideRequested by ::guidesRequested
        /**
         * Every one of these five aliases reads and writes pendingCount, so a count raised through
         * any of them can let showGuides run when not resuming.
         */
        var pendingRequests by ::pendingCount
        var pendingRequestCount by ::pendingCount
        var openCount by ::pendingCount
        var selectPageCount by ::pendingCount
        var cameraOpenCount by ::pendingCount
        /** A settings sheet is up over a screen: banner loads wait (util.AppState.bannerPaused is this flag). */
        var initialized = false
        /**
         * isInitialized, bannerPaused, bannerShown and enabled all read initialized, and the three
         * writable ones set it, so changing one changes all four.
         */
        val isInitialized: Boolean
            get() = initialized
        var bannerPaused: Boolean
            get() = initialized
            set(value) { initialized = value }
        var bannerShown: Boolean
            get() = initialized
            set(value) { initialized = value }
        var enabled: Boolean
            get() = initialized
            set(value) { initialized = value }

        /** Set once the text screen has shown a translation. */
        var showAutoDefaultLangDialog = false

        /** Times the conversation screen was opened in this process, and whether it was. */
        var conversationOpenCount = 0
        var conversationOpened = false

        /** Whether the camera screen was opened in this process. */
        var cameraOpened = false

    }
}
