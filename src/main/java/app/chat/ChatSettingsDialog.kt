/*
 * Shows a settings dialog with a switch and two seek bars backed by stored preferences, a volume
 * bar, and a banner area under them. setUpViews loads the stored values into the controls and
 * attaches listeners that each receive this dialog. refreshBanner decides whether to hide the
 * banner, reapply its current visibility or request a new one from AdManager, and records
 * lastShowTime, showSuccess and isLoadPending. onResume reads those fields to decide whether to
 * cancel the polling job and refresh at once, then starts a PollingCoroutine with what is left of
 * the 20 s interval when no job is active.
 */
package app.chat

import android.content.DialogInterface
import android.media.AudioManager
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import app.camera.AdCallback
import app.dialog.BaseVbDialogFragment
import app.dialog.DialogViewModel
import app.startup.AdManager
import app.translate.GuidePrompter
import app.translate.PrefStore
import app.ui.binding.SeekBarSettingsBinding
import com.ai.language.open.translate.app.BaseApplication
import ads.mediation.BaseAd
import kotlin.math.roundToInt
import kotlinx.coroutines.Job as LaunchedJob
import app.launcher.CoroutineLauncher
import app.scope.CoroutineScopes

class ChatSettingsDialog : BaseVbDialogFragment<SeekBarSettingsBinding, DialogViewModel>() {

    override fun getBindingClass(): Class<SeekBarSettingsBinding> = SeekBarSettingsBinding::class.java
    override fun getViewModelClass(): Class<DialogViewModel> = DialogViewModel::class.java

    /**
     * Invoked after super.onDismiss, so it runs once the base dismissal is done; its return value
     * is ignored.
     */
    var onDismissCallback: (() -> Any?)? = null

    /**
     * Holds the last banner AdManager returned; a null result from a later request keeps the
     * previous one, and whether one is held decides if the banner views are shown.
     */
    var bannerAd: BaseAd? = null
    /**
     * Time of the last refreshBanner call that got past the config and launch checks, used for the
     * 500 ms window.
     */
    private var lastClickTime = 0L
    private var pollingJob: LaunchedJob? = null
    /**
     * True while a banner is still owed; onResume refreshes at once when it is set.
     */
    var isLoadPending = true
    /**
     * Time of the last banner request; onResume measures the 20 s interval from it, and it stays 0
     * until the first request.
     */
    private var lastShowTime = 0L
    /**
     * Set false when the stored config hides the banner, which makes the next onResume refresh at
     * once.
     */
    private var showSuccess = true

    override fun setUpViews() {
        GuidePrompter.initialized = true

        // The switch starts from the stored boolean and is off when nothing is stored.
        val switchOn = PrefStore.getBoolean("JNZRVASwIu", false)
        binding.toggleSwitch.isChecked = switchOn

        binding.toggleSwitch.setOnCheckedChangeListener(SpeakSettingListener(this))

        // Progress 0..200 maps to stored floats 0..2 at 100 steps per unit: a stored 1.25 gives
        // progress 125, and the default 1f gives 100.
        binding.seekBarTwo.max = 200

        val contentValue = PrefStore.getFloat("hUvZUpOGPQ", 1f)
        val seekProgressTwo = (contentValue * 100f).roundToInt()
        // The label shows the raw float text, so the default displays "1.0" rather than a
        // percentage.
        val labelLabelTwo = PrefStore.getFloat("hUvZUpOGPQ", 1f).toString()

        binding.labelTwo.text = labelLabelTwo
        binding.seekBarTwo.progress = seekProgressTwo

        // Both scale bars use SettingsSeekListener and differ only in the first argument, 0 here
        // and 1 for seekBarOne.
        binding.seekBarTwo.setOnSeekBarChangeListener(SettingsSeekListener(0, this))

        binding.seekBarOne.max = 200

        val contentDescription = PrefStore.getFloat("ngEHrNeVwr", 1f)
        val seekProgressOne = (contentDescription * 100f).roundToInt()
        val labelLabelOne = PrefStore.getFloat("ngEHrNeVwr", 1f).toString()

        binding.labelOne.text = labelLabelOne
        binding.seekBarOne.progress = seekProgressOne

        binding.seekBarOne.setOnSeekBarChangeListener(SettingsSeekListener(1, this))

        val audioManager = com.bumptech.glide.c_2.j().getSystemService(
            "audio"
        ) as AudioManager

        // The volume bar takes the device's own range for this stream, so its max differs between
        // devices, and it starts at the current volume.
        val maxVolume = audioManager.getStreamMaxVolume(3)

        binding.seekBarThree.max = maxVolume

        val labelLabelThree = audioManager.getStreamVolume(3)

        var currentVolume = audioManager.getStreamVolume(3)

        binding.seekBarThree.progress = currentVolume

        binding.labelThree.text = labelLabelThree.toString()

        binding.seekBarThree.setOnSeekBarChangeListener(VolumeSeekListener(this))
    }

    override fun setUpListeners() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, 2131887162)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The stored banner is shown again as the dialog closes, before the base dismissal and the
        // callback.
        bannerAd?.show()
        GuidePrompter.initialized = false
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    fun refreshBanner(showLoading: Boolean, immediate: Boolean) {
        // Every Throwable is caught and dropped, so the state fields keep whatever values were set
        // before the failure.
        try {
            // Returns before touching the binding once the fragment is detached.
            if (isDetached) return

            // Any positive stored value hides all three banner views and makes no request.
            val adsConfig = PrefStore.getInt("zsgjwlti", 0)
            if (adsConfig > 0) {
                binding.rlBanner.visibility = View.GONE
                binding.vBannerLine.visibility = View.GONE
                binding.vBannerLine1.visibility = View.GONE
                showSuccess = false
                return
            }

            // While this flag is set, no request is made: the views follow whether a banner is
            // held, and the load stays pending.
            if (BaseApplication.isLaunchReported) {
                val hasAd = bannerAd != null
                binding.rlBanner.visibility = if (hasAd) View.VISIBLE else View.GONE
                binding.vBannerLine.visibility = if (hasAd) View.VISIBLE else View.GONE
                binding.vBannerLine1.visibility = if (hasAd) View.VISIBLE else View.GONE
                isLoadPending = true
                return
            }

            val currentTime = SystemClock.elapsedRealtime()

            // Calls at 10,000 and 10,300 ms give 300 and fall inside the window; a difference of 0
            // does not.
            val difference = currentTime - lastClickTime

            // Calls less than 500 ms apart only reapply the current banner state
            val isDoubleClick = 1L <= difference && difference < 500L

            // Updated before the check, so every close call restarts the window.
            lastClickTime = currentTime

            if (isDoubleClick) {
                val hasAd = bannerAd != null
                binding.rlBanner.visibility = if (hasAd) View.VISIBLE else View.GONE
                binding.vBannerLine.visibility = if (hasAd) View.VISIBLE else View.GONE
                binding.vBannerLine1.visibility = if (hasAd) View.VISIBLE else View.GONE
                return
            }

            // While paused, the views reflect the held banner and the load stays pending so that
            // onResume requests it later.
            val isPaused = isPaused

            if (isPaused) {
                val hasAd = bannerAd != null
                binding.rlBanner.visibility = if (hasAd) View.VISIBLE else View.GONE
                binding.vBannerLine.visibility = if (hasAd) View.VISIBLE else View.GONE
                binding.vBannerLine1.visibility = if (hasAd) View.VISIBLE else View.GONE
                isLoadPending = true
                return
            }

            isLoadPending = false

            // The previous show time is kept before being overwritten and is passed to AdCallback
            // together with this dialog.
            val oldShowTime = lastShowTime
            lastShowTime = SystemClock.elapsedRealtime()
            // The views are shown while the request is made, then set again from whether a banner
            // is held.
            binding.rlBanner.visibility = View.VISIBLE
            binding.vBannerLine.visibility = View.VISIBLE
            binding.vBannerLine1.visibility = View.VISIBLE
            showSuccess = true

            val nullableBanner = AdManager.showBanner(
                activity = requireActivity(),
                container = binding.rlBanner,
                scene = "AT_Conver_settings_banner",
                nativeMode = false,
                forceReload = showLoading,
                index = 0,
                callback = AdCallback(this, oldShowTime, 4)
            )

            if (nullableBanner != null) {
                bannerAd = nullableBanner
            }

            val hasAd = bannerAd != null

            val nullableBanner2 = binding

            nullableBanner2.rlBanner.visibility = if (hasAd) View.VISIBLE else View.GONE
            nullableBanner2.vBannerLine.visibility = if (hasAd) View.VISIBLE else View.GONE
            nullableBanner2.vBannerLine1.visibility = if (hasAd) View.VISIBLE else View.GONE

            // The load stays pending only when no banner is held at all.
            var loadPending = true

            if (hasAd) {
                loadPending = false
            } else {
                loadPending = true
            }

            isLoadPending = loadPending
        } catch (e: Throwable) {
            e.message
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // A banner requested 15,000 ms ago leaves 5,000; one requested 25,000 ms ago gives
            // -5,000.
            var remaining = 20000L - (SystemClock.elapsedRealtime() - lastShowTime)

            val currentJob = pollingJob

            // An active job is cancelled and a refresh done right away once the interval has
            // elapsed, a load is pending or the banner was hidden by config; remaining is then
            // recomputed from the new lastShowTime.
            if (currentJob != null && currentJob.isActive) {
                if (remaining <= 0L || isLoadPending || !showSuccess) {
                    val nullableJob = pollingJob

                    if (nullableJob != null) {
                        nullableJob.cancel(null)
                    }

                    refreshBanner(false, false)
                    remaining = 20000L - (SystemClock.elapsedRealtime() - lastShowTime)
                }
            }

            // A new job starts when none exists or the previous one has ended or was just
            // cancelled.
            val currentJob2 = pollingJob

            var isDifferent = false

            if (currentJob2 != null) {
                if (currentJob2.isActive != true) {
                    isDifferent = true
                } else {
                    isDifferent = false
                }
            } else {
                isDifferent = true
            }

            if (isDifferent) {
                // The job runs in this dialog's lifecycle scope and hands PollingCoroutine the
                // remaining delay and the dialog.
                val launchJob = CoroutineLauncher.launch(
                    CoroutineScopes.lifecycleScope(this),
                    null,
                    0,
                    3
                ) { PollingCoroutine(remaining, this@ChatSettingsDialog).run(this) }

                val nullableJob = launchJob

                pollingJob = nullableJob
            }
        } catch (e: Throwable) {
            e.message
        }
    }

    /** The names PollingCoroutine and AdCallback use: showSuccess (the last show was not skipped) and lastShowTime. */
    var isBannerEnabled: Boolean
        get() = showSuccess
        set(value) { showSuccess = value }
    var lastBannerLoadTime: Long
        get() = lastShowTime
        set(value) { lastShowTime = value }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Gives callers outside the class the dialog's view binding.
         */
        @JvmStatic
        fun getBinding(dialog: ChatSettingsDialog) = dialog.binding
    }
}
