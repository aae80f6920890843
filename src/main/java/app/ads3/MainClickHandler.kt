/*
 * Carries out one home-screen action on MainActivity, chosen by the caseIndex fixed at
 * construction. The public invoke casts its argument by that index. Index 9 expects a ConfigEvent
 * and 10 a VipStatusEvent, as the two observer registrations pass. Every other index expects a
 * View click, which onClick turns into a screen launch, a dialog or a language swap. Branches
 * share state through PrefStore keys, FileSettings languages and activity.binding views. That lets
 * a click, an event and the delayed loaders elsewhere in this package act on the same values.
 */
package app.ads3

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsReporter
import app.billing.SubscriptionDialog
import app.dialog.LoadingDialog
import app.discount2.RateLimitedSyncTask
import app.json.JsonCodec
import screens.ActivityLauncher as ImageEncoderHelper
import screens.ActivityLauncher as MediaDataLoader
import app.translate.ConfigEvent
import app.translate.FileSettings
import app.translate.PrefStore
import app.translate.ToastUtils
import app.translate.VipStatusEvent
import app.ui.hide
import app.ui.screentrans.OverlayPermissionDialog
import com.ai.language.open.translate.app.BaseApplication
import com.ai.language.open.translate.ui.camera.CameraTransActivity
import com.ai.language.open.translate.ui.conversation.ChatMateActivity
import com.ai.language.open.translate.ui.conversation.ChatMateFirstGuideActivity
import com.ai.language.open.translate.ui.conversation.ConversationActivity
import com.ai.language.open.translate.ui.discount.DiscountMainActivity
import com.ai.language.open.translate.ui.file.FileTransSelectActivity
import com.ai.language.open.translate.ui.main.MainActivity
import com.ai.language.open.translate.ui.phrase.PhaseActivity
import com.ai.language.open.translate.ui.setting.SettingsActivity
import java.util.LinkedList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * One instance is needed per button or subscription, because the index alone selects both the
 * argument type and the action.
 */
class MainClickHandler(
    private val activity: MainActivity,
    private val caseIndex: Int,
) : (Any?) -> Unit {
    /**
     * The View is never read; only caseIndex decides what happens.
     */
    private fun onClick(v: android.view.View) {
        when (caseIndex) {
            0 -> {
                // Show the dialog with source "home"
                val dialog = OverlayPermissionDialog()
                dialog.source = "home"
                dialog.showDialog(activity.supportFragmentManager)
            }
            1 -> {
                // Open ChatMate
                AnalyticsReporter.trackEvent("AT_Bot_page", null)
                // While this stored flag is false or absent, the guide activity opens instead of
                // ChatMateActivity.
                if (!PrefStore.getBoolean("EZtDQXGtnJ", false)) {
                    activity.startActivity(Intent(activity, ChatMateFirstGuideActivity::class.java))
                } else {
                    ChatMateActivity.start(activity)
                }
            }
            2 -> {
                // Open File translation
                AnalyticsReporter.trackEvent("AT_File_trans_enter", null)
                activity.startActivity(Intent(activity, FileTransSelectActivity::class.java))
            }
            // Logs the same event and opens the same screen as index 2.
            3 -> {
                AnalyticsReporter.trackEvent("AT_File_trans_enter", null)
                activity.startActivity(Intent(activity, FileTransSelectActivity::class.java))
            }
            4 -> {
                // Open source language selection
                MediaDataLoader.startLanguageSelect(activity, true)
            }
            5 -> {
                // Open target language selection
                MediaDataLoader.startLanguageSelect(activity, false)
            }
            6 -> {
                // Swap languages
                run {
                    // Both languages are read before either change call, so the target receives
                    // the original source. For example, source en with target fr becomes source fr
                    // with target en, and both labels are then refreshed.
                    val src = FileSettings.sourceLanguage
                    val dst = FileSettings.targetLanguage
                    FileSettings.changeSourceLanguage(dst)
                    FileSettings.changeTargetLanguage(src)
                    activity.binding.subtitleText.setText(FileSettings.sourceLanguageName())
                    activity.binding.titleText.setText(FileSettings.targetLanguageName())
                }
                // Update the stored recent language lists
                run {
                    // With nothing stored, the text "[" + language + "]" is parsed instead, e.g.
                    // "[fr]" after the swap above.
                    val raw1 = PrefStore.getString("vAUtlthXXk", null)
                    val json1 = raw1 ?: ("[" + FileSettings.sourceLanguage + "]")
                    try {
                        // A parse error, or a null result hitting !!, is caught and only printed,
                        // so this list is simply not updated.
                        val list1 = JsonCodec.instance().fromJson<LinkedList<String>>(json1, StringQueueTypeToken().type)
                        FileSettings.updateRecentLanguages(list1!!, FileSettings.sourceLanguage, true)
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }
                }
                run {
                    val raw2 = PrefStore.getString("QQcttMsFeq", null)
                    // Same fallback for the target list, under its own key and passing false.
                    val json2 = raw2 ?: ("[" + FileSettings.targetLanguage + "]")
                    try {
                        val list2 = JsonCodec.instance().fromJson<LinkedList<String>>(json2, StringListTypeToken().type)
                        FileSettings.updateRecentLanguages(list2!!, FileSettings.targetLanguage, false)
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }
                }
                return
            }
            7 -> {
                // Paste from clipboard into Text Translation
                val text = activity.pendingTitle ?: ""
                AnalyticsReporter.trackEventWithArg("AT_Txt_trans", "paste")
                ImageEncoderHelper.startTextTrans(activity, text.toString(), paste = true)
            }
            8 -> {
                // Speech to text
                AnalyticsReporter.trackEventWithArg("AT_Txt_trans", "voice")
                ImageEncoderHelper.startListening(activity, "home")
            }
            11 -> {
                // Settings
                activity.startActivity(Intent(activity, SettingsActivity::class.java))
                return
            }
            12 -> {
                // Subscription dialog, after a refresh when the key is missing
                if (PrefStore.containsKey("Yaoafldliidfa8dkgdsadagasdaSRhu")) {
                    val post = SubscriptionDialog(activity)
                    post.source = 0
                    post.show()
                    return
                }
                // Show a loading dialog briefly
                (activity.lazyState.value as LoadingDialog).show()
                // Otherwise a LoadingDialog is shown from lazyState, which must hold that type or
                // the cast throws. A RateLimitedSyncTask is then started.
                ToastUtils.launch { RateLimitedSyncTask() }
                // After one second the loading dialog is dismissed and the key is checked again.
                // If the key is still missing, no dialog appears. lifecycleScope cancels this
                // check if the activity is destroyed first.
                activity.lifecycleScope.launch {
                    delay(1000)
                    (activity.lazyState.value as LoadingDialog).dismiss()
                    if (PrefStore.containsKey("Yaoafldliidfa8dkgdsadagasdaSRhu")) {
                        val post = SubscriptionDialog(activity)
                        post.source = 0
                        post.show()
                    }
                }
                return
            }
            13 -> {
                // Discount page
                val int = Intent(activity, DiscountMainActivity::class.java)
                int.putExtra("likenncuvshbcsa", 0)
                activity.startActivity(int)
                return
            }
            14 -> {
                // Open Text Translation
                AnalyticsReporter.trackEventWithArg("AT_Txt_trans", "home")
                ImageEncoderHelper.startTextTrans(activity)
            }
            15 -> {
                // Open ConversationActivity page from Home
                val intent = Intent(activity, ConversationActivity::class.java)
                intent.putExtra("KEY_FROM", 0)
                activity.startActivity(intent)
            }
            16 -> {
                // Camera translate
                CameraTransActivity.start(activity, 0)
                return
            }
            else -> {
                // Open phrases
                activity.startActivity(Intent(activity, PhaseActivity::class.java))
            }
        }
    }

    /**
     * Refreshes the app config on every ConfigEvent. The banner is refreshed only while the
     * activity is not paused.
     */
    private fun invoke(event: ConfigEvent) {
        BaseApplication.refreshConfig()
        if (!activity.paused) {
            activity.refreshBanner(false, true)
        }
    }

    /**
     * Any stored count above 0 hides ivRemoveAd, tvDiscountRed and rlBanner and clears
     * discountBadgeShown. ivDiscount is hidden only when the count is exactly 1. For example, a
     * count of 0 (or a negative one) shows both icons, 1 hides both, and 2 hides ivRemoveAd but
     * shows ivDiscount.
     */
    private fun invoke(event: VipStatusEvent) {
        val count = PrefStore.getInt("zsgjwlti", 0)
        val justUpdated = count > 0
        val shouldShow = justUpdated && (count == 1)
        activity.binding.ivDiscount.visibility = if (shouldShow) android.view.View.GONE else android.view.View.VISIBLE
        activity.binding.ivRemoveAd.visibility = if (justUpdated) android.view.View.GONE else android.view.View.VISIBLE
        if (justUpdated) {
            activity.binding.tvDiscountRed.visibility = android.view.View.GONE
            hide(activity.binding.rlBanner)
            activity.discountBadgeShown = false
        }
    }

    /**
     * Casts p1 by caseIndex, so passing an event to a click index, or a View to 9 or 10, throws
     * ClassCastException. Unlisted indexes such as 17 also go to onClick and reach its phrases
     * branch.
     */
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 11, 12, 13, 14, 15, 16 -> onClick(p1 as android.view.View)
            9 -> invoke(p1 as ConfigEvent)
            10 -> invoke(p1 as VipStatusEvent)
            else -> onClick(p1 as android.view.View)
        }
    }
}
