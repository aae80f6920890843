package com.ai.language.open.translate.ui.screen

import app.translate.FileSettings
import app.startup2.StartupTask
import app.translate.PrefStore
import app.ui.screentrans.CaptureCallbacks
import app.ui.screentrans.PanelController
import com.ai.language.open.translate.ui.main.MainActivity
import com.ai.language.open.translate.start.AppDriver
import com.ai.language.open.translate.start.HostCamera
import com.ai.language.open.translate.start.HostScreen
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import server.BackendStandIn

/**
 * Floating screen translation as a user turns it on from home (AppDriver, with the host's screen
 * capture HostScreen): the overlay permission, the capture consent, the floating button, and the
 * captured screen's text translated over the picture in ScreenTransActivity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi",
    shadows = [HostCamera.Reader::class, HostScreen.Manager::class, HostScreen.Projection::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenTransJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            BackendStandIn.startForApp()
        }
    }

    /**
     * Each test is a new process of the app: no capture service yet, and a floating button made for
     * this test's application (the process-wide lazy is set back to its first state).
     */
    @Before
    fun freshProcess() {
        MediaProjectionService.instance = null
        CaptureCallbacks.callbacks.clear()
        CaptureCallbacks.results.clear()
        val lazy = PanelController.instance
        if (lazy.isInitialized()) {
            ReflectionHelpers.setField(lazy, "initializer", StartupTask.CREATE_PROVIDER)
            ReflectionHelpers.setField(lazy, "_value", ReflectionHelpers.getStaticField<Any>(
                Class.forName("kotlin.UNINITIALIZED_VALUE"), "INSTANCE"))
        }
    }

    /** Home (past the first-run notice and any open ad), then its floating translation card. */
    private fun floatingOffer(): AppDriver {
        val driver = AppDriver().launchToHome()
        FileSettings.changeSourceLanguage("en")
        FileSettings.changeTargetLanguage("fr")
        return driver.tap("Floating")
    }

    @Test
    fun floatingButtonTranslatesTheScreen() {
        ShadowSettings.setCanDrawOverlays(true)
        val driver = floatingOffer().tap("Turn on")
        HostScreen.consent(driver, true)
        assertTrue(driver.screen(), driver.waitUntil { MediaProjectionService.instance != null })

        driver.tap("img_2")
        assertTrue(driver.screen(), driver.waitUntil { (top as? ScreenTransActivity)?.binding?.labelImage?.labels?.size == 3 })
        val screen = driver.top as ScreenTransActivity
        val labels = screen.binding.labelImage.labels
        assertEquals(driver.screen(), listOf("[fr] Line 1", "[fr] Line 2", "[fr] Line 3"), labels.map { it.translate })
        // The button hides while the translation screen is up.
        assertNull(driver.find("img_2"))
    }

    @Test
    fun refusedOverlayPermissionLeavesFloatingOff() {
        ShadowSettings.setCanDrawOverlays(false)
        val driver = floatingOffer().tap("Turn on")
        // The system's overlay settings page: the user comes back without allowing.
        HostScreen.overlayPermission(driver, false)
        assertTrue(driver.waitUntil { ShadowToast.getTextOfLatestToast() != null })

        assertEquals("Floating translation needs the permission to show over other apps.", ShadowToast.getTextOfLatestToast())
        assertFalse(PrefStore.getBoolean(PanelController.KEY_ENABLED, false))
        // No screen capture was asked for, and no floating button shows.
        assertTrue(driver.external.none { it.component?.className?.contains("MediaProjection") == true })
        assertNull(driver.find("img_2"))
    }

    @Test
    fun refusedCaptureKeepsTheButtonAndAsksAgainOnItsTap() {
        ShadowSettings.setCanDrawOverlays(true)
        val driver = floatingOffer().tap("Turn on")
        HostScreen.consent(driver, false)
        assertTrue(driver.screen(), driver.waitUntil { find("img_2") != null })

        // A tap with no capture running asks for it again, the frame waiting; refused, the frame
        // is answered as never started: no translation screen, the button stays.
        driver.tap("img_2")
        assertTrue(driver.screen(), driver.waitUntil { top is MediaProjectionCreateActivity })
        assertEquals(1, CaptureCallbacks.results.size)
        HostScreen.consent(driver, false)
        assertTrue(driver.waitUntil { CaptureCallbacks.results.isEmpty() && top is MainActivity })
        assertTrue(driver.screen(), driver.top is MainActivity)
        assertNotNull(driver.find("img_2"))
    }
}
