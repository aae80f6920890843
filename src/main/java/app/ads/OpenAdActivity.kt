/*
 * Shows the launch-time open ad by drawing a cached native ad into the result holder, or closes at
 * once when ads are blocked or none is ready. onCreate raises BaseApplication.isLaunchReported
 * while the screen is up, and finish and onStop lower it. Unlike the interstitial screen, it
 * always uses AdManager.openSceneId and AdType.OPEN. Its own finish override posts the delayed
 * NotificationHelper event, so every close reports it, including the early one in onCreate.
 */
package app.ads

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import ads.mediation.NativeAd2
import app.adinfo.AdType
import app.nativeviews.NativeAdView
import app.analytics.AnalyticsReporter
import app.startup.AdManager
import app.translate.KeyedJobRegistry
import app.translate.NotificationHelper
import app.translate.PrefStore
import app.translate.TranslateHelper
import app.ui.binding.SearchResultBinding
import app.ui.onLaidOut
import compat.ComponentHostActivity as BaseActivity
import com.ai.language.open.translate.R
import com.ai.language.open.translate.app.BaseApplication
import com.ai.language.open.translate.ui.bb.StartOpenAdActivity
import com.mitavio.sdk.api.nativead.AdIconView
import com.mitavio.sdk.api.nativead.MediaView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.statusbar.StatusBarUtils

open class OpenAdActivity : BaseActivity() {

    /**
     * Checked by the five-second timer; when true, the timer leaves the screen open.
     */
    private var closed = false
    /**
     * Holds the value returned by showNativeAd; null when no ad was shown or setup threw.
     */
    private var loadedAd: NativeAd2? = null
    private lateinit var binding: SearchResultBinding


    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        // Raised on entry, before the close-request check, and lowered again by finish and onStop.
        BaseApplication.isLaunchReported = true
        StartOpenAdActivity.isShowingAd = false

        // A pending close request is consumed so the screen exits without inflating a layout; the
        // finish override still posts its delayed event.
        if (StartOpenAdActivity.closeRequested) {
            StartOpenAdActivity.closeRequested = false
            BaseApplication.isLaunchReported=false
            finish()
            return
        }

        // True outside night mode, so a light status bar is asked for in day mode only.
        val firstROne = !((getResources().getConfiguration().uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES)
        try {
            StatusBarUtils.setLightStatusBar(this,firstROne)
        } catch (t: Throwable) {
            // ignored
        }

        binding = SearchResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.cacheBtn.onLaidOut {

        }
        // An analytics event is logged each time the layout is set up, before an ad is chosen.
        AnalyticsReporter.trackEvent("AT_opennass1", null)


        // The result holder is the container the loader draws the ad into.
        val overlayContainer: RelativeLayout = binding.resultHolder
        // Same three-way choice as the interstitial screen, but the exits call finish() directly
        // because that override already does the reporting.
        loadedAd = try {
            if (PrefStore.getInt(
                    "zsgjwlti",
                    0
                ) > 0 || !AdManager.canShowAd()
            ) {
                finish()
                null
            } else if (AdManager.nativeLoader.getNativeAd2() != null) {
                // A layout given by raw resource id is wrapped in a NativeAdView with its six
                // sub-views registered for the loader.
                val nativeAdLayout = LayoutInflater.from(this).inflate(2131558846, null)
                val ad_title = nativeAdLayout.findViewById<View>(R.id.ad_title)
                val ad_des = nativeAdLayout.findViewById<View>(R.id.ad_desc)
                val ad_cta = nativeAdLayout.findViewById<View>(2131361868)
                val media: MediaView = nativeAdLayout.findViewById(R.id.media_view)
                val ad_view = NativeAdView(this)
                val ad_icon: AdIconView = nativeAdLayout.findViewById(2131361872)
                val ad_flag = nativeAdLayout.findViewById<View>(2131361871)
                ad_view.addView(nativeAdLayout)
                ad_view.setTitleView(ad_title)
                ad_view.setDescView(ad_des)
                ad_view.setAdIconView(ad_icon)
                ad_view.setCallToActionView(ad_cta)
                ad_view.setMediaView(media)
                ad_view.setAdFlagView(ad_flag)

                // The open scene id is entered and then passed to the show call, with finish as
                // the close callback.
                AdManager.nativeLoader.enterScene(AdManager.openSceneId)
                AdManager.nativeLoader.showNativeAd(
                    this@OpenAdActivity,
                    overlayContainer,
                    ad_view,
                    AdManager.openSceneId,
                    AdType.OPEN
                ) { finish() }
            } else {
                // no native ad ready: fall back and request a new one
                finish()
                // Preloading runs after the close is requested, so the next launch can find a
                // ready ad.
                AdManager.preloadNative()
                AdManager.nativeLoader.enterScene(AdManager.openSceneId)
                null
            }
        } catch (t: Throwable) {
            // Setup failures log a separate analytics event and then request a new native ad;
            // loadedAd becomes null.
            AnalyticsReporter.trackEvent("opennaer", null)
            Result.failure<Unit>(t)
            AdManager.preloadNative()
            null
        }



        // With no ad, a TranslateHelper event is posted for the open scene, and the screen closes
        // unless a branch above already finished it.
        if (loadedAd == null) {
            MainScope().launch {
                KeyedJobRegistry.sendKeyedEvent(
                    TranslateHelper::class.java.name,
                    TranslateHelper(AdManager.openSceneId)
                )
            }
            if (!isFinishing) finish()
        } else {
            // With an ad shown, lifecycleScope gives a five-second cap that is cancelled if the
            // activity is destroyed first.
            lifecycleScope.launch {
                delay(5000)
                if (!closed) {
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        // Calls show() on the held ad when the activity is destroyed, whereas the interstitial
        // screen does so on stop.
        loadedAd?.show()
        super.onDestroy()
    }


    override fun finish() {
        BaseApplication.isLaunchReported = false
        // MainScope outlives this activity, so the event posts 160 ms after finish even while the
        // activity is closing.
        MainScope().launch {
            delay(160)
            KeyedJobRegistry.sendKeyedEvent(
                NotificationHelper::class.java.name,
                NotificationHelper(AdManager.openSceneId)

            )
        }
        super.finish()

    }


    override fun onStop() {
        // Also cleared on every stop, so the flag drops when the screen is hidden without
        // finishing.
        BaseApplication.isLaunchReported = false

        super.onStop()
    }

}
