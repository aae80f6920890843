package app.startup

import ads.AdPreloadMode
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModel
import app.translate.PrefStore
import com.ai.language.open.translate.R
import com.ai.language.open.translate.start.AppDriver
import com.ai.language.open.translate.ui.base.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendStandIn
import standin.StandInAdActivity
import java.time.Duration

class HostViewModel : ViewModel()

class HostActivity : BaseActivity<app.ui.binding.ContainerBinding, HostViewModel>() {
    override fun initView(savedInstanceState: android.os.Bundle?) {}
    override fun initData() {}
}

/**
 * The ads through AdManager: the ad config from the stand-in backend's /shell/dinit, the loads
 * through the mediation and the stand-in SDKs (a placeholder ad after a short delay).
 */
@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            BackendStandIn.startForApp()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        com.bumptech.glide.c_2.n(app)
        PrefStore.put(0, "zsgjwlti")
        PrefStore.put(0, "ad_stats_day_clicks")
        PrefStore.put(0, "ad_stats_hour_inserts")
        AdManager.lastInsertTime = 0L
        AdManager.lastLoadTime = 0L
        AdManager.insertShowing = false
        AdManager.releaseAll()
        AdManager.initAdSdk(app, "test")
        // The ad configuration from the backend is in before the ads are asked for, as the splash
        // waits for it: each test's storage is new, so initAdSdk fetches it again, and while the
        // answer is applied (off the main thread) a load finds no placement and fails at once.
        val loader = ads.mediation.AdConfigManager.adLoader!!
        assertTrue(waitUntil { !loader.requestInFlight.get() && loader.placements.isNotEmpty() })
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The app's screens and the ads' own screen, run as the system runs them. */
    private val driver by lazy { AppDriver() }

    private fun waitUntil(done: () -> Boolean): Boolean = driver.waitUntil { done() }

    /**
     * Waits until [ready], asking for the ads again now and then, as the app's next screen start
     * does: under the host MMKV's native library can't load, so each request fetches the ad
     * configuration again, and a load that comes while the answer is applied (off the main thread)
     * finds no placement and ends without an ad.
     */
    private fun waitForAds(vararg preload: () -> Unit, ready: () -> Boolean): Boolean {
        var steps = 0
        return waitUntil { ready() || false.also { if (++steps % 20 == 0) preload.forEach { it() } } }
    }

    /**
     * A screen of the app. Its first start counts as a return from the background, which would show
     * the back-open ad; the flag the app sets for a return it brought about itself holds that one off.
     */
    private fun host(): HostActivity {
        return driver.startInner(Intent(app, HostActivity::class.java)).top as HostActivity
    }

    private fun preloadInsert() = AdManager.preloadInsert(AdPreloadMode.DEFAULT)

    /** Whether a full-screen ad is up (the ad SDK stand-ins show it in an activity of its own). */
    private fun adShown() = driver.top is StandInAdActivity

    @Test
    fun openAdShowsAndItsCloseLetsTheSplashGoOn() {
        AdManager.preloadOpen()
        assertTrue(waitForAds({ AdManager.preloadOpen() }) { AdManager.isOpenAdsReady() })
        var closed = 0
        val callback = object : AdClosedCallback {
            override fun onAdClosed() { closed++ }
            override fun onShow() {}
        }
        assertTrue(AdManager.showOpenAd(host(), "AT_Ad_open", false, callback))
        assertTrue(waitUntil { adShown() })
        driver.tap("Close")
        assertTrue(waitUntil { closed == 1 })
    }

    @Test
    fun interstitialShowsAtTheIntervalAndNotMoreOften() {
        AdManager.preloadInsert(AdPreloadMode.DEFAULT)
        assertTrue(waitForAds(::preloadInsert) { AdManager.insertHandler.loadedAd() != null })
        val activity = host()
        assertTrue(AdManager.showInsertAd(activity, "Back_Home_insert", null, true, 4))
        assertTrue(waitUntil { adShown() })
        driver.tap("Close")
        assertTrue(waitForAds(::preloadInsert) { AdManager.insertHandler.loadedAd() != null && driver.top === activity })
        // An ad is ready, but the last one closed less than the interval ago.
        assertFalse(AdManager.showInsertAd(activity, "Back_Home_insert", null, true, 4))
        idle(AdManager.FULL_SCREEN_INTERVAL_MS)
        assertTrue(AdManager.showInsertAd(activity, "Back_Home_insert", null, true, 4))
    }

    @Test
    fun tooManyClicksOrInterstitialsStopTheFullScreenAds() {
        AdManager.preloadInsert(AdPreloadMode.DEFAULT)
        AdManager.preloadOpen()
        assertTrue(waitForAds(::preloadInsert, { AdManager.preloadOpen() }) {
            AdManager.insertHandler.loadedAd() != null && AdManager.isOpenAdsReady()
        })
        val activity = host()
        repeat(AdManager.MAX_CLICKS_PER_DAY) { AdManager.updateDailyCounter() }
        assertFalse(AdManager.showInsertAd(activity, "AT_Txt_insert", null, true, 4))
        assertFalse(AdManager.showOpenAd(activity, "AT_Ad_open", false, null))
        PrefStore.put(0, "ad_stats_day")
        // A new day: the clicks count from 0 again.
        assertTrue(AdManager.canShowAd())
        repeat(AdManager.MAX_INSERTS_PER_HOUR) { AdManager.countHourlyShow() }
        assertFalse(AdManager.showInsertAd(activity, "AT_Txt_insert", null, true, 4))
        assertFalse(driver.settle().let { adShown() })
    }

    @Test
    fun bannerAndNativeAdFillTheirContainers() {
        AdManager.preloadBanner()
        AdManager.preloadNative()
        assertTrue(waitForAds(AdManager::preloadBanner, AdManager::preloadNative) {
            AdManager.bannerHandler.loadedAd() != null && AdManager.isNativeLoaded()
        })
        val activity = host()
        val banner = RelativeLayout(activity)
        val native = RelativeLayout(activity)
        activity.setContentView(RelativeLayout(activity).apply { addView(banner); addView(native) })
        assertNotNull(AdManager.showBanner(activity, banner, "AT_Home_banner"))
        assertNotNull(AdManager.showNativeAd(activity, native, "AT_Settings_native", R.layout.native_ad_large))
        idle(100)
        assertTrue(banner.childCount > 0)
        assertTrue(native.childCount > 0)
    }

    @Test
    fun aSubscriberIsShownNoAd() {
        AdManager.preloadInsert(AdPreloadMode.DEFAULT)
        AdManager.preloadBanner()
        assertTrue(waitForAds(::preloadInsert, AdManager::preloadBanner) {
            AdManager.insertHandler.loadedAd() != null && AdManager.bannerHandler.loadedAd() != null
        })
        PrefStore.put(1, "zsgjwlti")
        val activity = host()
        val container = RelativeLayout(activity)
        assertFalse(AdManager.showOpenAd(activity, "AT_Ad_open", false, null))
        assertFalse(AdManager.showInsertAd(activity, "AT_Txt_insert", null, true, 4))
        assertNull(AdManager.showBanner(activity, container, "AT_Home_banner"))
        assertNull(AdManager.showNativeAd(activity, container, "AT_Settings_native", R.layout.native_ad_large))
        assertEquals(0, container.childCount)
        assertFalse(driver.settle().let { adShown() })
    }
}
