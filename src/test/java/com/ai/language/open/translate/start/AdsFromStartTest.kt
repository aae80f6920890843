package com.ai.language.open.translate.start

import app.startup.AdManager
import app.translate.PrefStore
import com.ai.language.open.translate.db.TranslateDB
import com.ai.language.open.translate.ui.main.MainActivity
import com.ai.language.open.translate.ui.setting.SettingsActivity
import com.ai.language.open.translate.ui.trans.TextTransActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * The ads as a user meets them from the start (stand-in backend's ad config, stand-in ad SDKs): the
 * splash's open ad and, once closed, home with its banner; the settings' native ad; back home from
 * text translation shows an interstitial once the interval has passed, and not again within it.
 * Each placement's TopOn source asks its custom network for a bid, and the start's events are
 * reported to the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AdsFromStartTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            server.BackendStandIn.startForApp()
        }
    }

    /** The ad times and loaded ads of an earlier test are a process's state: a new start begins without them. */
    @Before
    fun newProcess() {
        AdManager.lastInsertTime = 0L
        AdManager.lastLoadTime = 0L
        AdManager.insertShowing = false
        AdManager.releaseAll()
        com.bumptech.glide.d_2.e = false
        giveDeviceAnAndroidId()
    }

    /** A window over the activity (the stand-in's full-screen ad) with its "Close". */
    private fun AppDriver.adWindow(): Boolean = roots().size > 1 && find("Close") != null

    private fun AppDriver.waitUntil(ms: Long, done: AppDriver.() -> Boolean): Boolean {
        var left = ms
        while (left > 0 && !done()) { waitFor(250); left -= 250 }
        return done()
    }

    @Test
    fun openAdThenHomeBannerSettingsNativeAndTheBackInterstitial() {
        val driver = AppDriver().launch().waitFor(3000).tap("Allow")
        assertTrue(driver.screen(), driver.waitUntil(20000) { adWindow() })
        driver.tap("Close")
        assertTrue(driver.screen(), driver.waitUntil(5000) { top is MainActivity && !adWindow() })
        assertTrue(driver.screen(), driver.waitUntil(8000) { find("Ad") != null })

        driver.tap("icon_one")
        assertTrue(driver.top is SettingsActivity)
        assertTrue(driver.screen(), driver.waitUntil(8000) { find("Placeholder ad") != null })
        driver.back()

        driver.tap("text_1")
        assertTrue(driver.top is TextTransActivity)
        driver.waitFor(AdManager.FULL_SCREEN_INTERVAL_MS)
        driver.back()
        assertTrue(driver.screen(), driver.top is MainActivity && driver.adWindow())
        driver.tap("Close")

        driver.tap("text_1").waitFor(2000).back()
        assertTrue(driver.top is MainActivity)
        assertFalse(driver.screen(), driver.adWindow())
    }

    /** The flag is set once home is up (the start takes the user's power from the backend, unpaid there). */
    @Test
    fun aSubscriberIsShownNoNativeAndNoInterstitial() {
        val driver = AppDriver().launch().waitFor(3000).tap("Allow")
        assertTrue(driver.screen(), driver.waitUntil(20000) { adWindow() })
        driver.tap("Close").waitFor(3000)
        PrefStore.put(1, "zsgjwlti")

        driver.tap("icon_one").waitFor(3000)
        assertNull(driver.screen(), driver.find("Placeholder ad"))
        driver.back()
        driver.tap("text_1").waitFor(AdManager.FULL_SCREEN_INTERVAL_MS).back()
        assertTrue(driver.top is MainActivity)
        assertFalse(driver.screen(), driver.adWindow())
    }

    /**
     * A start's events (the ads' among them) reach the backend's report and the app's queue
     * empties; each placement's TopOn source runs, and TopOn asks each custom network
     * (money/O*Adapter) for its bid.
     */
    @Test
    fun aStartReportsItsEventsAndEachTopOnCustomAdapterBids() {
        val server = server.BackendStandIn.startForApp()
        val before = server.reportedEvents().size
        val driver = AppDriver().launch().waitFor(3000).tap("Allow")
        assertTrue(driver.screen(), driver.waitUntil(20000) { adWindow() })
        driver.tap("Close").tap("text_1").back().tap("icon_one").waitFor(3000).back()

        val adapters = listOf("OSplashAdapter", "OBannerAdapter", "OInterstitialAdapter", "ONativeAdapter")
        fun bidders() = ShadowLog.getLogsForTag("TopOn").map { it.msg }
        fun allBid() = adapters.all { a -> bidders().any { it.contains(".money.$a ") } }
        fun queued() = io { TranslateDB.getInstance().getSettingDao().getAll().size }
        fun sent() = server.reportedEvents().size > before && queued() == 0
        val deadline = System.currentTimeMillis() + 120_000
        while (System.currentTimeMillis() < deadline && !(allBid() && sent())) driver.waitFor(250)
        assertTrue(bidders().toString(), allBid())
        assertTrue("${queued()} queued, reported: ${server.reportedEvents().drop(before)}", sent())
    }
}
