/*
 * Bridges ad loader events back to the screen that asked for the ad, with the kind code choosing
 * which screen type and which fields are touched. When an ad loads, the screen is asked to load or
 * refresh its banner, but only while it is alive and, for all kinds but one, while BaseApplication
 * reports ads enabled. When a load fails, the screen gets the request time, its ad container and
 * divider views are shown or hidden depending on whether it still holds an earlier ad object, and
 * that same flag is stored on the screen. The callbacks read and write the screen's fields
 * directly, so a screen that is neither destroyed nor detached must still have its binding set.
 */
package app.camera

import android.view.View
import app.chat.ChatSettingsDialog
import app.speech.SpeechToTextDialog
import app.startup.AdInteractionListener
import com.ai.language.open.translate.app.BaseApplication
import com.ai.language.open.translate.ui.camera.CameraTransActivity
import com.ai.language.open.translate.ui.conversation.ChatMateActivity
import app.chat.frameOne
import app.chat.frameTwo
import com.ai.language.open.translate.ui.conversation.ConversationActivity
import com.ai.language.open.translate.ui.favorite.FavoriteActivity
import com.ai.language.open.translate.ui.file.FileTransActivity
import com.ai.language.open.translate.ui.file.FileTransRecentActivity
import com.ai.language.open.translate.ui.file.FileTransSelectActivity
import com.ai.language.open.translate.ui.history.TransHistoryActivity
import com.ai.language.open.translate.ui.main.MainActivity
import com.ai.language.open.translate.ui.phrase.PhaseActivity
import com.ai.language.open.translate.ui.phrase.PhaseListActivity
import com.ai.language.open.translate.ui.trans.LanguageSelectActivity
import com.ai.language.open.translate.ui.trans.TextTransActivity

/**
 * Routes ad callbacks back to one screen. The kind code fixes the expected type of target: 0
 * CameraTransActivity, 1 TransDetailDialog, 2 ChatMateActivity, 3 ConversationActivity, 4
 * ChatSettingsDialog, 5 FavoriteActivity, 6 FileTransActivity, 7 FileTransRecentActivity, 8
 * FileTransSelectActivity, 9 TransHistoryActivity, 10 MainActivity, 11 PhaseActivity, 12
 * PhaseListActivity, 13 LanguageSelectActivity, 14 SpeechToTextDialog, and any other value
 * TextTransActivity. A target of a different type makes the callbacks throw ClassCastException.
 * timestamp is only stored on the screen when a load fails.
 */
internal class AdCallback(
    private val target: Any,
    private val timestamp: Long,
    private val kind: Int
) : AdInteractionListener {

    /**
     * Each branch casts target to its kind's screen and does nothing if that screen is destroyed
     * or detached or if ads are disabled; otherwise it calls the screen's banner method with
     * (true, false). For example, kind 3 with a live ConversationActivity and ads enabled ends in
     * loadBanner(true, false).
     */
    override fun onAdLoaded() {
        when (kind) {
            0 -> {
                val activity = target as CameraTransActivity
                if (!activity.isActivityDestroyed() && BaseApplication.isAdEnabled()) {
                    activity.loadBannerAd(true, false)
                }
            }
            1 -> {
                val fragment = target as TransDetailDialog
                // Dialog kinds 1 and 4 test isDetached, while kind 14 tests isAdded, so the
                // lifecycle check differs between the fragment kinds.
                if (fragment.isDetached || !BaseApplication.isAdEnabled()) {
                    return
                }
                fragment.loadBanner(true, false)
            }
            2 -> {
                val activity = target as ChatMateActivity
                if (!activity.isActivityDestroyed() && BaseApplication.isAdEnabled()) {
                    activity.loadBanner(true, false)
                }
            }
            3 -> {
                val activity = target as ConversationActivity
                if (!activity.isActivityDestroyed() && BaseApplication.isAdEnabled()) {
                    activity.loadBanner(true, false)
                }
            }
            4 -> {
                val dialog = target as ChatSettingsDialog
                if (dialog.isDetached || !BaseApplication.isAdEnabled()) {
                    return
                }
                dialog.refreshBanner(true, false)
            }
            5 -> {
                val activity = target as FavoriteActivity
                if (!activity.isActivityDestroyed() && BaseApplication.isAdEnabled()) {
                    activity.loadBanner(true, false)
                }
            }
            // Kind 6 is the only branch that ignores BaseApplication.isAdEnabled(); it loads a
            // native ad with a single true argument instead of a banner.
            6 -> {
                val activity = target as FileTransActivity
                if (!activity.isActivityDestroyed()) {
                    activity.loadNativeAd(true)
                }
            }
            7 -> {
                val activity = target as FileTransRecentActivity
                if (!activity.isActivityDestroyed() && BaseApplication.isAdEnabled()) {
                    activity.loadBanner(true, false)
                }
            }
            8 -> {
                val activity = target as FileTransSelectActivity
                if (!activity.isActivityDestroyed() && BaseApplication.isAdEnabled()) {
                    activity.loadBanner(true, false)
                }
            }
            9 -> {
                val activity = target as TransHistoryActivity
                if (!activity.isActivityDestroyed() && BaseApplication.isAdEnabled()) {
                    activity.loadBanner(true, false)
                }
            }
            // The main screen uses an early return with the inverted condition and calls
            // refreshBanner, but the effect matches the other activity branches.
            10 -> {
                val activity = target as MainActivity
                if (activity.isActivityDestroyed() || !BaseApplication.isAdEnabled()) {
                    return
                }
                activity.refreshBanner(true, false)
            }
            11 -> {
                val activity = target as PhaseActivity
                if (!activity.isActivityDestroyed() && BaseApplication.isAdEnabled()) {
                    activity.loadBanner(true, false)
                }
            }
            12 -> {
                val activity = target as PhaseListActivity
                if (!activity.isActivityDestroyed() && BaseApplication.isAdEnabled()) {
                    activity.loadBanner(true, false)
                }
            }
            // This screen names its banner method updateBanner; the arguments are the same (true,
            // false) as elsewhere.
            13 -> {
                val activity = target as LanguageSelectActivity
                if (!activity.isActivityDestroyed() && BaseApplication.isAdEnabled()) {
                    activity.updateBanner(true, false)
                }
            }
            14 -> {
                val dialog = target as SpeechToTextDialog
                // For this dialog the guard is isAdded, so a dialog that has not been attached
                // yet, or has already been removed, is skipped.
                if (!dialog.isAdded || !BaseApplication.isAdEnabled()) {
                    return
                }
                dialog.loadBanner(true, false)
            }
            else -> {
                // The else branch catches every unlisted code, including negative ones, so kind 15
                // or -1 both expect a TextTransActivity.
                val activity = target as TextTransActivity
                if (!activity.isActivityDestroyed() && BaseApplication.isAdEnabled()) {
                    activity.loadBanner(true, false)
                }
            }
        }
    }

    /**
     * Each branch stores timestamp before any lifecycle check, so the time is recorded even for a
     * destroyed screen. loaded only reflects whether an ad object from an earlier load is still
     * held, so a failed refresh leaves a previous ad VISIBLE, and with none the views become GONE
     * and give up their layout space. Example: kind 7 with a non-null bannerAd keeps bannerLayout
     * and dividerView VISIBLE and sets bannerShown to true.
     */
    override fun onAdLoadFailed() {
        when (kind) {
            0 -> {
                val activity = target as CameraTransActivity
                // The flag is read before the destroyed check so it comes from the same moment as
                // the timestamp write.
                activity.lastAdRequestTime = timestamp
                val loaded = activity.bannerAd != null
                if (activity.isActivityDestroyed()) {
                    return
                }
                val binding = activity.binding
                // checkNotNull throws IllegalStateException if the binding is null even though the
                // screen passed the lifecycle check.
                checkNotNull(binding)
                binding.resultContainer.visibility = if (loaded) View.VISIBLE else View.GONE
                activity.bannerVisible = loaded
            }
            1 -> {
                val fragment = target as TransDetailDialog
                fragment.lastBannerShownTime = timestamp
                val loaded = fragment.bannerAd != null
                if (fragment.isDetached) {
                    return
                }
                // The binding is read again and null-checked before each view, so every view write
                // repeats the same check on the current field value.
                val bind = fragment.binding
                checkNotNull(bind)
                bind.container.visibility = if (loaded) View.VISIBLE else View.GONE
                val binding = fragment.binding
                checkNotNull(binding)
                binding.topLine.visibility = if (loaded) View.VISIBLE else View.GONE
                val binding3 = fragment.binding
                checkNotNull(binding3)
                binding3.lineCenter.visibility = if (loaded) View.VISIBLE else View.GONE
                // bannerEnabled ends up matching the visibility just applied: true with VISIBLE
                // views, false with GONE.
                fragment.bannerEnabled = loaded
            }
            2 -> {
                val activity = target as ChatMateActivity
                activity.lastRequestTime = timestamp
                val loaded = activity.bannerAd != null
                if (activity.isActivityDestroyed()) {
                    return
                }
                val binding = activity.binding
                checkNotNull(binding)
                binding.frameOne.visibility = if (loaded) View.VISIBLE else View.GONE
                val binding3 = activity.binding
                checkNotNull(binding3)
                binding3.frameTwo.visibility = if (loaded) View.VISIBLE else View.GONE
                // bannerHidden receives loaded unchanged, so it is true when an ad is held and the
                // frames are VISIBLE.
                activity.bannerHidden = loaded
            }
            3 -> {
                val activity = target as ConversationActivity
                activity.lastRequestTime = timestamp
                val loaded = activity.bannerAd != null
                if (activity.isActivityDestroyed()) {
                    return
                }
                val binding = activity.binding
                checkNotNull(binding)
                binding.panelLayout.visibility = if (loaded) View.VISIBLE else View.GONE
                val binding3 = activity.binding
                checkNotNull(binding3)
                binding3.dividerView.visibility = if (loaded) View.VISIBLE else View.GONE
                activity.bannerShown = loaded
            }
            4 -> {
                val dialog = target as ChatSettingsDialog
                dialog.lastBannerLoadTime = timestamp
                val loaded = dialog.bannerAd != null
                if (dialog.isDetached) {
                    return
                }
                val bind = dialog.binding
                checkNotNull(bind)
                bind.settingsLayout.visibility = if (loaded) View.VISIBLE else View.GONE
                val binding = dialog.binding
                checkNotNull(binding)
                binding.dividerOne.visibility = if (loaded) View.VISIBLE else View.GONE
                val binding3 = dialog.binding
                checkNotNull(binding3)
                binding3.dividerTwo.visibility = if (loaded) View.VISIBLE else View.GONE
                dialog.isBannerEnabled = loaded
            }
            5 -> {
                val activity = target as FavoriteActivity
                activity.lastLoadTime = timestamp
                val loaded = activity.bannerAd != null
                if (activity.isActivityDestroyed()) {
                    return
                }
                val binding = activity.binding
                checkNotNull(binding)
                binding.innerLayout.visibility = if (loaded) View.VISIBLE else View.GONE
                val binding3 = activity.binding
                checkNotNull(binding3)
                binding3.dividerView.visibility = if (loaded) View.VISIBLE else View.GONE
                activity.bannerVisible = loaded
            }
            6 -> {
                val activity = target as FileTransActivity
                // Kind 6 tracks a native ad, so it tests nativeAd and writes the time into
                // lastResumeTime rather than a banner field.
                activity.lastResumeTime = timestamp
                val loaded = activity.nativeAd != null
                if (activity.isActivityDestroyed()) {
                    return
                }
                val binding = activity.binding
                checkNotNull(binding)
                binding.overlayLayout.visibility = if (loaded) View.VISIBLE else View.GONE
                val binding3 = activity.binding
                checkNotNull(binding3)
                binding3.footerDivider.visibility = if (loaded) View.VISIBLE else View.GONE
                // adEnabled mirrors the visibility of overlayLayout and footerDivider.
                activity.adEnabled = loaded
            }
            7 -> {
                val activity = target as FileTransRecentActivity
                activity.lastLoadTime = timestamp
                val loaded = activity.bannerAd != null
                if (activity.isActivityDestroyed()) {
                    return
                }
                val binding = activity.binding
                checkNotNull(binding)
                binding.bannerLayout.visibility = if (loaded) View.VISIBLE else View.GONE
                val binding3 = activity.binding
                checkNotNull(binding3)
                binding3.dividerView.visibility = if (loaded) View.VISIBLE else View.GONE
                activity.bannerShown = loaded
            }
            8 -> {
                val activity = target as FileTransSelectActivity
                activity.lastBannerLoadTime = timestamp
                val loaded = activity.bannerAd != null
                if (activity.isActivityDestroyed()) {
                    return
                }
                val binding = activity.binding
                checkNotNull(binding)
                binding.contentLayout.visibility = if (loaded) View.VISIBLE else View.GONE
                val binding3 = activity.binding
                checkNotNull(binding3)
                binding3.divider.visibility = if (loaded) View.VISIBLE else View.GONE
                activity.bannerVisible = loaded
            }
            9 -> {
                val activity = target as TransHistoryActivity
                activity.lastLoadTime = timestamp
                val loaded = activity.bannerAd != null
                if (activity.isActivityDestroyed()) {
                    return
                }
                val binding = activity.binding
                checkNotNull(binding)
                binding.relativeContainer.visibility = if (loaded) View.VISIBLE else View.GONE
                val binding3 = activity.binding
                checkNotNull(binding3)
                binding3.dividerView.visibility = if (loaded) View.VISIBLE else View.GONE
                activity.bannerEnabled = loaded
            }
            10 -> {
                val activity = target as MainActivity
                activity.lastLoadTime = timestamp
                val loaded = activity.bannerAd != null
                // Kind 10 writes bannerLoaded before the destroyed check, so the main screen's
                // flag is updated even after destruction; onAdShow later sets the same field to
                // true.
                activity.bannerLoaded = loaded
                if (activity.isActivityDestroyed()) {
                    return
                }
                val binding = activity.binding
                checkNotNull(binding)
                binding.iconFive.visibility = if (loaded) View.VISIBLE else View.GONE
                val binding3 = activity.binding
                checkNotNull(binding3)
                binding3.dividerView.visibility = if (loaded) View.VISIBLE else View.GONE
                // After a live check the main screen also stores the flag in bannerEnabled, so on
                // this path both fields hold the same value.
                activity.bannerEnabled = loaded
            }
            11 -> {
                val activity = target as PhaseActivity
                activity.lastRequestTime = timestamp
                val loaded = activity.bannerAd != null
                if (activity.isActivityDestroyed()) {
                    return
                }
                val binding = activity.binding
                checkNotNull(binding)
                binding.rlBanner.visibility = if (loaded) View.VISIBLE else View.GONE
                val binding3 = activity.binding
                checkNotNull(binding3)
                binding3.vBannerLine.visibility = if (loaded) View.VISIBLE else View.GONE
                activity.bannerEnabled = loaded
            }
            12 -> {
                val activity = target as PhaseListActivity
                activity.lastRefreshTime = timestamp
                // This screen holds its ad in a field named banner and stores the flag in
                // bannerEnable.
                val loaded = activity.banner != null
                if (activity.isActivityDestroyed()) {
                    return
                }
                val binding = activity.binding
                checkNotNull(binding)
                binding.rlBanner.visibility = if (loaded) View.VISIBLE else View.GONE
                val binding3 = activity.binding
                checkNotNull(binding3)
                binding3.vBannerLine.visibility = if (loaded) View.VISIBLE else View.GONE
                activity.bannerEnable = loaded
            }
            13 -> {
                val activity = target as LanguageSelectActivity
                activity.lastBannerLoadTime = timestamp
                val loaded = activity.bannerAd != null
                if (activity.isActivityDestroyed()) {
                    return
                }
                val binding = activity.binding
                checkNotNull(binding)
                binding.listContainer.visibility = if (loaded) View.VISIBLE else View.GONE
                val binding3 = activity.binding
                checkNotNull(binding3)
                binding3.divider.visibility = if (loaded) View.VISIBLE else View.GONE
                activity.bannerShown = loaded
            }
            14 -> {
                val dialog = target as SpeechToTextDialog
                dialog.lastBannerLoadTime = timestamp
                val loaded = dialog.bannerAd != null
                // As in onAdLoaded, this dialog is skipped when not added, but its timestamp and
                // loaded value have already been read or written above.
                if (!dialog.isAdded) {
                    return
                }
                val bind = dialog.binding
                checkNotNull(bind)
                // This dialog has only one separator, so two views change here instead of the
                // three used by kind 4.
                bind.headerLayout.visibility = if (loaded) View.VISIBLE else View.GONE
                val binding = dialog.binding
                checkNotNull(binding)
                binding.separatorBottom.visibility = if (loaded) View.VISIBLE else View.GONE
                dialog.bannerVisible = loaded
            }
            else -> {
                val activity = target as TextTransActivity
                activity.lastBannerRequestTime = timestamp
                val loaded = activity.bannerAd != null
                if (activity.isActivityDestroyed()) {
                    return
                }
                val binding = activity.binding
                checkNotNull(binding)
                binding.emptyStateLayout.visibility = if (loaded) View.VISIBLE else View.GONE
                val binding3 = activity.binding
                checkNotNull(binding3)
                binding3.topDivider.visibility = if (loaded) View.VISIBLE else View.GONE
                // The else branch stores the visibility flag in miniApiReported.
                activity.miniApiReported = loaded
            }
        }
    }

    // Only the main screen records that its banner was shown.
    override fun onAdShow() {
        // Branches other than 10 and 14 only cast, which checks the target type and throws
        // ClassCastException on a mismatch; kind 14 does no cast at all.
        when (kind) {
            0 -> target as CameraTransActivity
            1 -> target as TransDetailDialog
            2 -> target as ChatMateActivity
            3 -> target as ConversationActivity
            4 -> target as ChatSettingsDialog
            5 -> target as FavoriteActivity
            6 -> target as FileTransActivity
            7 -> target as FileTransRecentActivity
            8 -> target as FileTransSelectActivity
            9 -> target as TransHistoryActivity
            10 -> {
                val activity = target as MainActivity
                activity.bannerLoaded = true
            }
            11 -> target as PhaseActivity
            12 -> target as PhaseListActivity
            13 -> target as LanguageSelectActivity
            14 -> {}
            else -> target as TextTransActivity
        }
    }

    /**
     * Clicks are ignored for every kind, and no cast is made.
     */
    override fun onAdClick() = Unit

}
