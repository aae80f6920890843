package com.ai.language.open.translate.start

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import app.translate.PrefStore
import com.ai.language.open.translate.push.FirebaseCMService
import com.ai.language.open.translate.push.service.ForegroundService
import com.ai.language.open.translate.ui.setting.SettingsActivity
import com.ai.language.open.translate.ui.news.NewsDetailActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.BackendStandIn

/**
 * Pushes as the system delivers them: a data message reaches FirebaseCMService.onMessageReceived and
 * shows its notification on channel "trans" with the message's text; tapping the news one opens the
 * splash and then the news detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PushTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            BackendStandIn.startForApp()
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    private fun deliver(vararg data: Pair<String, String>): Notification? {
        val before = notifications.allNotifications.toSet()
        val bundle = Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }
        val service = Robolectric.buildService(FirebaseCMService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(bundle))
        AppDriver().waitUntil { notifications.allNotifications.any { it !in before } }
        return notifications.allNotifications.firstOrNull { it !in before }
    }

    @Test
    fun eachTypeShowsItsTextAndTheNewsOneOpensTheNews() {
        PrefStore.put(true, "fIxrMDYtgi")
        for (message in listOf(
            arrayOf("type" to "1", "body" to "good evening"),
            arrayOf("type" to "3", "body" to "a page", "link_url" to "https://example.org/page"),
            arrayOf("type" to "5", "body" to "travel", "go_abroad_scene" to "1"),
        )) {
            val shown = deliver(*message)
            assertNotNull(message.toList().toString(), shown)
            assertEquals("trans", shown!!.channelId)
            val texts = AppDriver().notificationTexts(shown)
            assertTrue(texts.toString(), message[1].second in texts)
        }

        val news = deliver("type" to "4", "body" to "news of the day", "news_id" to "1")!!
        val open = shadowOf(news.contentIntent).savedIntent
        val driver = AppDriver().start(open)
        // The splash may show its open ad first; the user closes it.
        assertTrue(driver.screen(), driver.waitUntil { top is NewsDetailActivity || find("Close") != null })
        if (driver.top !is NewsDetailActivity) driver.tap("Close")
        assertTrue(driver.screen(), driver.waitUntil { top is NewsDetailActivity })
    }

    /** Settings' "stay" switch: on starts the foreground service with notification 900, off takes it down. */
    @Test
    fun staySwitchStartsAndStopsTheForegroundService() {
        PrefStore.put(false, "zRHajnOBZp")
        val driver = AppDriver().startInner(android.content.Intent().setClassName(app, SettingsActivity::class.java.name))
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)

        // The system runs the service the switch starts, in the foreground with its notification.
        driver.tap("notify_switch")
        assertTrue(driver.screen(), driver.waitUntil { notifications.getNotification(900) != null })
        val service = driver.service(ForegroundService::class.java)!!
        assertEquals(900, shadowOf(service).lastForegroundNotificationId)
        assertTrue(ForegroundService.isRunning())

        // Off takes notification 900 down and stops the service (ACTION_STOP).
        driver.tap("notify_switch")
        assertTrue(driver.screen(), driver.waitUntil { service(ForegroundService::class.java) == null })
        assertEquals(false, PrefStore.getBoolean("zRHajnOBZp", true))
        assertEquals(null, notifications.getNotification(900))
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
