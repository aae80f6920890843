package app.camera

import android.content.DialogInterface
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ai.language.open.translate.R
import com.ai.language.open.translate.app.BaseApplication
import com.ai.language.open.translate.ui.camera.CameraTransVM
import ads.mediation.BaseAd
import app.analytics.AnalyticsReporter
import app.dialog.BaseVbDialogFragment
import app.startup.AdManager
import app.translate.FileSettings
import app.translate.GuidePrompter
import app.translate.PrefStore
import app.ui.binding.ProfileHeaderBinding2
import app.ui.setSafeClick
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Detail dialog for one camera translation, with a collect toggle and a banner that refreshes at
 * most every 20 seconds.
 */
class TransDetailDialog : BaseVbDialogFragment<ProfileHeaderBinding2, CameraTransVM>() {

    var collected = false
    var onCloseCallback: (() -> Unit)? = null
    private var bannerJob: Job? = null
    private var lastBannerShownTime: Long = 0
    private var lastBannerCheckTime: Long = 0
    private var bannerAd: BaseAd? = null
    private var adMissing = true
    private var bannerEnabled = true
    private var originalText = ""
    var fromText = ""
    var toText = ""
    
    override val bindingClass = ProfileHeaderBinding2::class.java
    override val viewModelClass = CameraTransVM::class.java

    override fun setUpViews() {
        AnalyticsReporter.trackEvent("AT_Cam_trans_detail", null)
        // Stays true while the dialog is open and is reset in onDismiss.
        GuidePrompter.bannerShown=true
        binding.let { b ->
            b.tvFromLang.text = FileSettings.getPhoneNumber()
            b.tvToLang.text = FileSettings.getDateString()
            b.tvFromText.text = fromText
            b.tvToText.text = toText
            val transDrawable = if(collected) R.drawable.favor_selected  else R.drawable.favor_unselected 
            b.tvAddCollection.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,transDrawable,0)
            b.tvFromLang.setSafeClick { }
            b.tvToLang.setSafeClick { }
            b.tvCopyTrans.setSafeClick {}
            b.tvAddCollection.setSafeClick {
                // The flag flips first so the saved state and the icon both use the new value.
                collected = !collected
                baseVM.updateTranslation(context,originalText,fromText,toText,collected)
                val collectDrawable = if(collected) R.drawable.favor_selected  else R.drawable.favor_unselected
                b.tvAddCollection.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,collectDrawable,0)

            }
            b.tvShare.setSafeClick {}
            b.ivFromSpeak.setSafeClick {}
            b.ivToSpeak.setSafeClick {}

        }
    }

    override  fun onResume() {
        super.onResume()
        try {
            // The banner is refreshed at most every 20 seconds
            val remaining = 20_000L - (SystemClock.elapsedRealtime() - lastBannerShownTime)
            if (bannerJob?.isActive == true) {
                // Keep the pending refresh only if time remains and a visible banner is in place;
                // otherwise reload now.
                if (remaining > 0 && !adMissing && bannerEnabled) return
                bannerJob?.cancel()
                loadBanner(false, false)
            }
            // Also reached after the cancel above, so one delayed refresh is always queued.
            if (bannerJob?.isActive != true) {
                bannerJob = lifecycleScope.launch {
                    delay(remaining)
                    loadBanner(false, false)
                }
            }
        } catch (e: Throwable) {
            // Errors are swallowed so a banner failure never breaks resume.
            e.message
        }
    }

    fun loadBanner(trackAppear: Boolean, resumed: Boolean) {
        try {
            if (isDetached) return
            // Any positive stored value turns the banner off for this dialog.
            val disabled = PrefStore.getInt("zsgjwlti", 0)
            if (disabled > 0) {
                binding.rlBanner.visibility = View.GONE
                binding.vBannerLine.visibility = View.GONE
                binding.vBannerLine1.visibility = View.GONE
                bannerEnabled = false;return
            }
            if (BaseApplication.isLaunchReported) {
                val hasAd = bannerAd != null
                binding.rlBanner.visibility = if (hasAd) View.VISIBLE else View.GONE
                binding.vBannerLine.visibility = if (hasAd) View.VISIBLE else View.GONE
                binding.vBannerLine1.visibility = if (hasAd) View.VISIBLE else View.GONE
                // adMissing makes the next onResume reload instead of waiting.
                adMissing = true;return
            }
            val now = SystemClock.elapsedRealtime()
            val delta = now - lastBannerCheckTime
            // Repeated calls within 500 ms only refresh the visibility
            val clickReq = delta in 1L..<500L
            lastBannerCheckTime = now
            if (clickReq) {
                val hasAd = bannerAd != null
                binding.rlBanner.visibility = if (hasAd) View.VISIBLE else View.GONE
                binding.vBannerLine.visibility = if (hasAd) View.VISIBLE else View.GONE
                binding.vBannerLine1.visibility = if (hasAd) View.VISIBLE else View.GONE
                return
            }
            if(isPaused){
                val hasAd = bannerAd != null
                binding.rlBanner.visibility = if (hasAd) View.VISIBLE else View.GONE
                binding.vBannerLine.visibility = if (hasAd) View.VISIBLE else View.GONE
                binding.vBannerLine1.visibility = if (hasAd) View.VISIBLE else View.GONE
                adMissing = true;return
            }
            adMissing = false
            // The previous show time goes to the callback before it is overwritten.
            val showTime = lastBannerShownTime
            lastBannerShownTime = SystemClock.elapsedRealtime()
            binding.rlBanner.visibility = View.VISIBLE
            binding.vBannerLine.visibility = View.VISIBLE
            binding.vBannerLine1.visibility = View.VISIBLE
            bannerEnabled = true
            val ad = AdManager.showBanner(activity, binding.rlBanner,"AT_Cam_detial_banner", trackAppear = trackAppear, callback = AdCallback(this, showTime))
            // A null result keeps the earlier ad, so the banner stays visible if an ad was loaded
            // before.
            if(ad!=null){
                bannerAd = ad
            }
            val hasAd = bannerAd != null
            binding.rlBanner.visibility = if (hasAd) View.VISIBLE else View.GONE
            binding.vBannerLine.visibility = if (hasAd) View.VISIBLE else View.GONE
            binding.vBannerLine1.visibility = if (hasAd) View.VISIBLE else View.GONE
            adMissing = !hasAd
        } catch (e: Throwable) {
            e.message
        }
    }
    

    override fun setUpListeners() {
        val activity=activity
        if(activity!=null){
            FileSettings.configureWindow(activity)
        }
    }

    override fun onStop() {
        super.onStop()
        FileSettings.release()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The held ad is shown before the dialog is torn down.
        bannerAd?.let { it.show() }
        super.onDismiss(dialog)
        FileSettings.release()
        GuidePrompter.bannerShown = false
        onCloseCallback?.invoke()
    }

}
