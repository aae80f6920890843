/*
 * Shows a full-screen interstitial by drawing a cached native ad into an overlay, or closes at
 * once when ads are blocked or none is ready. onCreate first consumes any pending close request.
 * It then either wraps an inflated layout in a NativeAdView and hands it to the shared native
 * loader, or closes through finishWithFallback and asks AdManager to preload another ad.
 * AdManager.insertShowing is shared state: it is raised while the screen is up and cleared in
 * finish and onStop. Exits through finishWithFallback post a NotificationHelper event after a
 * short delay.
 */
package app.ads

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import ads.mediation.NativeAd2
import app.adinfo.AdType
import app.nativeviews.NativeAdView
import app.startup.AdManager
import app.translate.GuidePrompter
import app.translate.KeyedJobRegistry
import app.translate.NotificationHelper
import app.translate.PrefStore
import app.translate.TranslateHelper
import app.ui.binding.OverlayBinding
import compat.ComponentHostActivity as BaseActivity
import com.ai.language.open.translate.R
import com.ai.language.open.translate.ui.bb.InsertAdActivity
import com.mitavio.sdk.api.nativead.AdIconView
import com.mitavio.sdk.api.nativead.MediaView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.statusbar.StatusBarUtils

open class InterstitialAdActivity : BaseActivity() {

    /**
     * Checked by the five-second timer in onCreate; when true, the timer leaves the screen open.
     */
    private var closed = false
    /**
     * Scene id taken from the launching intent, empty when the extra is absent; it goes to the
     * loader and to every event posted on exit.
     */
    var sceneId = ""
    /**
     * Holds the value returned by showNativeAd; null means no ad was shown, which picks the branch
     * at the end of onCreate.
     */
    private var loadedAd: NativeAd2? = null
    private lateinit var binding: OverlayBinding

    fun finishWithFallback() {
        // When the show count has hit the maximum and the rating prompt has not been shown, the
        // count is tracked here and again in the delayed job below.
        if (AdManager.showCount == AdManager.maxShowCount && !GuidePrompter.rateShown) {
            AdManager.trackShowCount()
        }


        // MainScope is not cancelled with this activity, so the delayed event still goes out after
        // finish() below has run.
        MainScope().launch {
            delay(100)
            // The event is keyed by the NotificationHelper class name and carries the current
            // sceneId.
            KeyedJobRegistry.sendKeyedEvent(
                NotificationHelper::class.java.name,
                NotificationHelper(sceneId)

            )

            AdManager.trackShowCount()

        }

        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Raised before any early return; every exit clears it again through the finish override.
        AdManager.insertShowing = true
        InsertAdActivity.isShowingAd = false
        // A close request raised before this screen started is consumed here, so the screen exits
        // without inflating anything.
        if (InsertAdActivity.closeRequested) {
            InsertAdActivity.closeRequested = false
            AdManager.insertShowing = false
            finish()
            return
        }
        // True when the device is not in night mode, so a light status bar is asked for in day
        // mode only.
        val firstROne = !((getResources().getConfiguration().uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES)
        // A failure while styling the status bar is swallowed so it cannot stop the screen from
        // opening.
        try {
            StatusBarUtils.setLightStatusBar(this, firstROne)
        } catch (e: Throwable) {
            // ignored
        }

        binding = OverlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AdManager.insertShowing = true

        // orEmpty turns a missing extra into an empty scene id instead of null.
        sceneId = intent.getStringExtra("YaoadsaaseeaswrasfgrdsdssdaShu").orEmpty()
        val adSceneId = sceneId

        // Three outcomes. A stored value above zero or canShowAd() returning false closes the
        // screen. A cached native ad is shown. Otherwise the screen closes and a new ad is
        // requested. A throw in any branch also yields null.
        loadedAd = try {
            if (PrefStore.getInt(
                    "zsgjwlti",
                    0
                ) > 0 || !AdManager.canShowAd()
            ) {
                finishWithFallback()
                null
            } else if (AdManager.nativeLoader.getNativeAd2() != null) {
                // The inflated layout is wrapped in a NativeAdView, and each sub-view is
                // registered so the loader can fill title, description, icon, call-to-action,
                // media and flag.
                val nativeAdLayout = LayoutInflater.from(this).inflate(R.layout.ad_result_mr, null)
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

                // The scene is entered with the same id that is then passed to showNativeAd.
                AdManager.nativeLoader.enterScene(adSceneId)
                // The trailing lambda is the close callback the loader gets, routing back through
                // finishWithFallback.
                val loadedViewData = AdManager.nativeLoader.showNativeAd(
                    this@InterstitialAdActivity,
                    binding.overlayLayout,
                    ad_view,
                    adSceneId,
                    AdType.INTER
                ) { finishWithFallback() }
                // insertShowing stays true only when the loader returned an ad.
                AdManager.insertShowing = loadedViewData != null
                loadedViewData
            } else {
                // no native ad ready: fall back and request a new one
                finishWithFallback()
                // Preloading runs after the close is requested, so a fresh ad is fetched for the
                // next attempt.
                AdManager.preloadNative()
                AdManager.nativeLoader.enterScene(adSceneId)
                null
            }
        } catch (t: Throwable) {
            Result.failure<Unit>(t)
            // After any throw a new native ad is still requested, and loadedAd becomes null.
            AdManager.preloadNative()
            null
        }

        // With no ad, a TranslateHelper event is posted under its class name, and the screen
        // closes unless a branch above already finished it.
        if (loadedAd == null) {
            MainScope().launch {
                KeyedJobRegistry.sendKeyedEvent(
                    TranslateHelper::class.java.name,
                    TranslateHelper(sceneId)
                )
            }
            if (!isFinishing) finishWithFallback()
        } else {
            // With an ad shown, lifecycleScope gives a five-second cap that is cancelled if the
            // activity is destroyed first.
            lifecycleScope.launch {
                delay(5000)
                if (!closed) {
                    AdManager.insertShowing = false
                    finishWithFallback()
                }
            }
        }
    }




    override fun onStop() {
        // Calls show() on the held ad, if any, each time the activity stops, before the superclass
        // handles the stop.
        loadedAd?.show()

        super.onStop()
        // Cleared on every stop, not only when the screen finishes.
        AdManager.insertShowing = false
    }

    override fun finish() {
        // Every finish clears insertShowing, including direct calls such as the early return in
        // onCreate.
        AdManager.insertShowing = false
        super.finish()
    }
}
