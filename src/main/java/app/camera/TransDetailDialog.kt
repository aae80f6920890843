/*
 * Shows a source and target translation pair with a favourite toggle and a banner ad refreshed on
 * a 20-second spacing. setUpViews fills the fields and wires the clicks. onResume schedules
 * loadBanner in a lifecycle-bound coroutine. loadBanner chooses between a real ad request and a
 * visibility sync, based on a stored flag, launch state, call spacing and pause state. The two
 * methods share the timestamps and the adMissing and bannerEnabled flags. onDismiss shows any held
 * ad, releases FileSettings, clears the banner flag and calls onCloseCallback.
 */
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

class TransDetailDialog : BaseVbDialogFragment<ProfileHeaderBinding2, CameraTransVM>() {

    var collected = false
    var onCloseCallback: (() -> Unit)? = null
    private var bannerJob: Job? = null
    /**
     * Time of the last real banner request; while it is zero, remaining in onResume is usually
     * negative, and delay returns at once.
     */
    var lastBannerShownTime: Long = 0
    /**
     * Used only to detect loadBanner calls spaced under 500 ms apart.
     */
    private var lastBannerCheckTime: Long = 0
    var bannerAd: BaseAd? = null
    var adMissing = true
    var bannerEnabled = true
    var originalText = ""
    var fromText = ""
    var toText = ""
    
    override fun getBindingClass() = ProfileHeaderBinding2::class.java
    override fun getViewModelClass() = CameraTransVM::class.java

    fun requireBinding(): ProfileHeaderBinding2 = binding!!

    override fun setUpViews() {
        AnalyticsReporter.trackEvent("AT_Cam_trans_detail", null)
        GuidePrompter.bannerShown=true
        requireBinding().let { b ->
            b.phoneText.text = FileSettings.getSourceName()
            b.dateText.text = FileSettings.getTargetName()
            b.addressText.text = fromText
            b.statusText.text = toText
            val transDrawable = if(collected) R.drawable.favor_selected  else R.drawable.favor_unselected 
            b.nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,transDrawable,0)
            // The index passed to DetailClickHandler tells the views apart; nameText handles its
            // click inline, so 3 is not passed.
            b.phoneText.setSafeClick(DetailClickHandler(this, 0))
            b.dateText.setSafeClick(DetailClickHandler(this, 1))
            b.emailText.setSafeClick(DetailClickHandler(this, 2))
            b.nameText.setSafeClick {
                collected = !collected
                // The database is updated with the new value before the icon is switched to match
                // it.
                viewModel.updateTranslation(context,originalText,fromText,toText,collected)
                val collectDrawable = if(collected) R.drawable.favor_selected  else R.drawable.favor_unselected
                b.nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,collectDrawable,0)

            }
            b.countText.setSafeClick(DetailClickHandler(this, 4))
            b.leftIcon.setSafeClick(DetailClickHandler(this, 5))
            b.rightIcon.setSafeClick(DetailClickHandler(this, 6))

        }
    }

    override  fun onResume() {
        super.onResume()
        try {
            // The banner is refreshed at most every 20 seconds
            var remaining = 20_000L - (SystemClock.elapsedRealtime() - lastBannerShownTime)
            if (bannerJob?.isActive == true) {
                if (remaining > 0 && !adMissing && bannerEnabled) return
                bannerJob?.cancel()
                loadBanner(false, false)
                // Recomputed because loadBanner may have reset lastBannerShownTime; after a real
                // load this is about 20000, pushing the next refresh 20 s out.
                remaining = 20_000L - (SystemClock.elapsedRealtime() - lastBannerShownTime)
            }
            if (bannerJob?.isActive != true) {
                // The job loads once and does not reschedule itself; the next refresh needs
                // another onResume.
                bannerJob = lifecycleScope.launch {
                    delay(remaining)
                    loadBanner(false, false)
                }
            }
        } catch (e: Throwable) {
            e.message
        }
    }

    fun loadBanner(trackAppear: Boolean, resumed: Boolean) {
        try {
            if (isDetached) return
            val binding = requireBinding()
            // A positive stored value hides the banner area and clears bannerEnabled, so onResume
            // will not keep a pending job.
            val disabled = PrefStore.getInt("zsgjwlti", 0)
            if (disabled > 0) {
                binding.container.visibility = View.GONE
                binding.topLine.visibility = View.GONE
                binding.lineCenter.visibility = View.GONE
                bannerEnabled = false;return
            }
            // No new ad is requested; the area stays visible only if an earlier ad is held, and
            // adMissing makes the next onResume reload.
            if (BaseApplication.isLaunchReported) {
                val hasAd = bannerAd != null
                binding.container.visibility = if (hasAd) View.VISIBLE else View.GONE
                binding.topLine.visibility = if (hasAd) View.VISIBLE else View.GONE
                binding.lineCenter.visibility = if (hasAd) View.VISIBLE else View.GONE
                adMissing = true;return
            }
            val now = SystemClock.elapsedRealtime()
            val delta = now - lastBannerCheckTime
            // Repeated calls within 500 ms only refresh the visibility
            val clickReq = delta in 1L..<500L
            lastBannerCheckTime = now
            if (clickReq) {
                val hasAd = bannerAd != null
                binding.container.visibility = if (hasAd) View.VISIBLE else View.GONE
                binding.topLine.visibility = if (hasAd) View.VISIBLE else View.GONE
                binding.lineCenter.visibility = if (hasAd) View.VISIBLE else View.GONE
                return
            }
            if(isPaused){
                val hasAd = bannerAd != null
                binding.container.visibility = if (hasAd) View.VISIBLE else View.GONE
                binding.topLine.visibility = if (hasAd) View.VISIBLE else View.GONE
                binding.lineCenter.visibility = if (hasAd) View.VISIBLE else View.GONE
                // adMissing is set so that the next onResume retries the load.
                adMissing = true;return
            }
            adMissing = false
            // The previous time is captured before being overwritten and is passed to AdCallback
            // with index 1.
            val showTime = lastBannerShownTime
            lastBannerShownTime = SystemClock.elapsedRealtime()
            binding.container.visibility = View.VISIBLE
            binding.topLine.visibility = View.VISIBLE
            binding.lineCenter.visibility = View.VISIBLE
            bannerEnabled = true
            // If showBanner returns null, an earlier bannerAd is kept and still counts as present
            // below.
            val ad = AdManager.showBanner(activity, binding.container,"AT_Cam_detial_banner", forceReload = trackAppear, callback = AdCallback(this, showTime, 1))
            if(ad!=null){
                bannerAd = ad
            }
            val hasAd = bannerAd != null
            binding.container.visibility = if (hasAd) View.VISIBLE else View.GONE
            binding.topLine.visibility = if (hasAd) View.VISIBLE else View.GONE
            binding.lineCenter.visibility = if (hasAd) View.VISIBLE else View.GONE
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
        // FileSettings.release is called here and again in onDismiss.
        FileSettings.release()
    }

    override fun onDismiss(dialog: DialogInterface) {
        bannerAd?.let { it.show() }
        super.onDismiss(dialog)
        FileSettings.release()
        // Reset before onCloseCallback runs, so the activity's banner check sees that no detail
        // dialog is open.
        GuidePrompter.bannerShown = false
        onCloseCallback?.invoke()
    }

}
