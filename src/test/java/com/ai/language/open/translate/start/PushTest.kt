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
        val driver = AppDriver()
        var posted: Notification? = null
        repeat(30) {
            if (posted == null) {
                driver.waitFor(100)
                posted = notifications.allNotifications.firstOrNull { it !in before }
            }
        }
        return posted
    }

    /** The texts the notification's own layout shows (it draws custom views). */
    private fun texts(notification: Notification): List<String> {
        val views = notification.contentView ?: return emptyList()
        val root = views.apply(app, android.widget.FrameLayout(app))
        fun walk(v: android.view.View): List<String> = when (v) {
            is android.widget.TextView -> listOf(v.text.toString())
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { walk(v.getChildAt(it)) }
            else -> emptyList()
        }
        return walk(root)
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
            assertTrue(texts(shown).toString(), message[1].second in texts(shown))
        }

        val news = deliver("type" to "4", "body" to "news of the day", "news_id" to "1")!!
        val open = shadowOf(news.contentIntent).savedIntent
        val driver = AppDriver().start(open)
        // The splash may show its open ad first; the user closes it.
        repeat(60) {
            if (driver.top !is NewsDetailActivity) {
                driver.waitFor(250)
                if (driver.roots().size > 1) driver.find("Close")?.let { driver.tap("Close") }
            }
        }
        assertTrue(driver.screen(), driver.top is NewsDetailActivity)
    }

    /** Starts, as the system would, the service the app asked for; null when it asked for none. */
    private fun runStartedService(): android.app.Service? {
        val intent = shadowOf(app).nextStartedService ?: return null
        assertEquals(ForegroundService::class.java.name, intent.component!!.className)
        return Robolectric.buildService(ForegroundService::class.java, intent).create().startCommand(0, 1).get()
    }

    /** Settings' "stay" switch: on starts the foreground service with notification 900, off takes it down. */
    @Test
    fun staySwitchStartsAndStopsTheForegroundService() {
        PrefStore.put(false, "zRHajnOBZp")
        val driver = AppDriver().start(android.content.Intent().setClassName(app, SettingsActivity::class.java.name))
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        while (shadowOf(app).nextStartedService != null) { }

        driver.tap("notify_switch").waitFor(1000)
        val service = runStartedService()
        assertNotNull(service)
        driver.waitFor(1000)
        assertNotNull(driver.screen(), notifications.getNotification(900))
        assertEquals(900, shadowOf(service).lastForegroundNotificationId)
        assertTrue(ForegroundService.isRunning())

        // Off takes notification 900 down; the service's ACTION_STOP stops it.
        driver.tap("notify_switch").waitFor(1000)
        assertEquals(false, PrefStore.getBoolean("zRHajnOBZp", true))
        assertEquals(null, notifications.getNotification(900))
        service!!.onStartCommand(android.content.Intent(app, ForegroundService::class.java).setAction("ACTION_STOP"), 0, 2)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
