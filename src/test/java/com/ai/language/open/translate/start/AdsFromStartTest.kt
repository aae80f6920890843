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
import standin.StandInAdActivity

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
        AdManager.showCount = 0
        AdManager.releaseAll()
        com.bumptech.glide.d_2.e = false
    }

    /** A full-screen ad on top (the ad SDK stand-ins show it in an activity of their own). */
    private fun AppDriver.adWindow(): Boolean = top is StandInAdActivity

    @Test
    fun openAdThenHomeBannerSettingsNativeAndTheBackInterstitial() {
        val driver = AppDriver().launch().tap("Allow")
        assertTrue(driver.screen(), driver.waitUntil { adWindow() })
        driver.tap("Close")
        assertTrue(driver.screen(), driver.waitUntil { top is MainActivity && !adWindow() })
        assertTrue(driver.screen(), driver.waitUntil { find("Ad") != null })

        driver.tap("icon_one")
        assertTrue(driver.screen(), driver.waitUntil { top is SettingsActivity && find("Placeholder ad") != null })
        driver.back()

        driver.tap("text_1")
        assertTrue(driver.waitUntil { top is TextTransActivity })
        driver.waitFor(AdManager.FULL_SCREEN_INTERVAL_MS)
        driver.back()
        assertTrue(driver.screen(), driver.waitUntil { adWindow() })
        driver.tap("Close")
        assertTrue(driver.screen(), driver.waitUntil { top is MainActivity })

        driver.tap("text_1")
        assertTrue(driver.waitUntil { top is TextTransActivity })
        driver.back()
        assertTrue(driver.waitUntil { top is MainActivity })
        assertFalse(driver.screen(), driver.settle().adWindow())
    }

    /**
     * The rating prompt's rule: an interstitial closed over home once three were closed before marks
     * it due; home shows it when it comes back to the front next.
     */
    @Test
    fun theFourthInterstitialClosedOverHomeBringsTheRatingWhenHomeComesBack() {
        val driver = AppDriver().launchToHome()
        repeat(4) {
            driver.tap("text_1")
            assertTrue(driver.waitUntil { top is TextTransActivity })
            driver.waitFor(AdManager.FULL_SCREEN_INTERVAL_MS).back()
            assertTrue(driver.screen(), driver.waitUntil { adWindow() })
            driver.tap("Close")
            assertTrue(driver.screen(), driver.waitUntil { top is MainActivity })
        }
        assertNull(driver.find("Tap a star to rate us"))

        // The user leaves the app and comes back to it (an open ad may show first).
        driver.leaveApp().returnToApp()
        assertTrue(driver.screen(), driver.waitUntil { adWindow() || find("Tap a star to rate us") != null })
        if (driver.adWindow()) driver.tap("Close")
        assertTrue(driver.screen(), driver.waitUntil { top is MainActivity && find("Tap a star to rate us") != null })
    }

    /** The flag is set once home is up (the start takes the user's power from the backend, unpaid there). */
    @Test
    fun aSubscriberIsShownNoNativeAndNoInterstitial() {
        val driver = AppDriver().launch().tap("Allow")
        assertTrue(driver.screen(), driver.waitUntil { adWindow() })
        driver.tap("Close")
        assertTrue(driver.screen(), driver.waitUntil { top is MainActivity && !adWindow() })
        PrefStore.put(1, "zsgjwlti")

        driver.tap("icon_one")
        assertTrue(driver.waitUntil { top is SettingsActivity })
        // No native ad comes while the settings are open.
        assertNull(driver.screen(), driver.waitFor(3000).find("Placeholder ad"))
        driver.back()
        driver.tap("text_1")
        assertTrue(driver.waitUntil { top is TextTransActivity })
        driver.waitFor(AdManager.FULL_SCREEN_INTERVAL_MS).back()
        assertTrue(driver.waitUntil { top is MainActivity })
        assertFalse(driver.screen(), driver.settle().adWindow())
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
        val driver = AppDriver().launchToHome().tap("text_1").back().tap("icon_one").back()

        val adapters = listOf("OSplashAdapter", "OBannerAdapter", "OInterstitialAdapter", "ONativeAdapter")
        fun bidders() = ShadowLog.getLogsForTag("TopOn").map { it.msg }
        fun allBid() = adapters.all { a -> bidders().any { it.contains(".money.$a ") } }
        fun queued() = io { TranslateDB.getInstance().getSettingDao().getAll().size }
        fun sent() = server.reportedEvents().size > before && queued() == 0
        driver.waitUntil(120_000) { allBid() && sent() }
        assertTrue(bidders().toString(), allBid())
        assertTrue("${queued()} queued, reported: ${server.reportedEvents().drop(before)}", sent())
    }
}
