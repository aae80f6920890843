package com.ai.language.open.translate.start

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.translate.FileSettings
import app.translate.PrefStore
import com.ai.language.open.translate.ui.about.TestActivity
import com.ai.language.open.translate.ui.about.TestNotiActivity
import com.ai.language.open.translate.ui.init.InitActivity
import com.ai.language.open.translate.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The start as a user meets it, through the app's own classes (AppDriver drives them like the start
 * command): a fresh install shows the splash with the first-run notice (on Android 13+ the system's
 * notification permission dialog), accepting it goes home with both language names and the buttons,
 * swap exchanges the names, back asks before leaving, and a second start goes home at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            server.BackendStandIn.startForApp()
        }
    }

    @Test
    fun firstStartThenHomeThenSecondStart() {
        val driver = AppDriver().launch()
        assertTrue(driver.screen(), driver.waitUntil { screen().contains("android.permission.POST_NOTIFICATIONS") })
        assertTrue(driver.screen(), driver.top is InitActivity)

        // The splash ends with the open ad when it loaded in time (the ad SDK's stand-in): the user
        // closes it; else the splash went home after its wait.
        driver.throughSplash(MainActivity::class.java)
        val home = driver.top as MainActivity
        val source = home.binding.subtitleText.text.toString()
        val target = home.binding.titleText.text.toString()
        assertEquals(FileSettings.sourceName(), source)
        assertEquals(FileSettings.targetName(), target)
        assertNotEquals(source, target)
        val screen = driver.screen()
        for (label in listOf("Settings", "Camera", "Conversation", "Floating", "AI chat", "Documents", "Phrases", "Microphone", "Swap languages")) {
            assertTrue("$label missing:\n$screen", screen.contains(label))
        }

        driver.tap("icon_three")
        assertEquals(target, home.binding.subtitleText.text.toString())
        assertEquals(source, home.binding.titleText.text.toString())

        driver.back()
        assertFalse(home.isFinishing)
        assertTrue(driver.screen(), driver.waitUntil { roots().size > 1 })

        assertTrue(PrefStore.getBoolean("fIxrMDYtgi", false))
        driver.tap("Stay")
        home.finish()
        driver.settle()
        val again = AppDriver().launch()
        assertTrue(again.screen(), again.waitUntil { top is MainActivity || find("Close") != null })
        assertFalse(again.screen(), again.screen().contains("permission request"))
        if (again.top !is MainActivity) again.tap("Close")
        assertTrue(again.screen(), again.waitUntil { top is MainActivity })
    }

    @Test
    fun debugScreensOpenAndAct() {
        val app = RuntimeEnvironment.getApplication()
        val driver = AppDriver().startInner(Intent().setClassName(app, TestActivity::class.java.name))
        assertTrue(driver.top is TestActivity)
        val before = PrefStore.getBoolean("nfldzgnwqlrkt", false)
        driver.tap("test sync")
        assertEquals(!before, PrefStore.getBoolean("nfldzgnwqlrkt", false))
        assertTrue(driver.screen(), driver.screen().contains("test sync：${!before}"))

        driver.start(Intent().setClassName(app, TestNotiActivity::class.java.name))
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val posted = notifications.size()
        driver.tap("detail_text1").tap("detail_text3")
        assertTrue(driver.waitUntil { notifications.size() > posted })
    }
}
