package com.ai.language.open.translate.start

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import app.startup.AdManager
import app.translate.PrefStore
import com.ai.language.open.translate.R
import com.ai.language.open.translate.app.BaseApplication
import com.ai.language.open.translate.push.service.ForegroundService
import com.ai.language.open.translate.ui.setting.SettingsActivity
import com.ai.language.open.translate.ui.news.TodayHistoryDetailActivity
import com.ai.language.open.translate.ui.phrase.PhaseActivity
import com.ai.language.open.translate.ui.phrase.PhaseListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.BackendStandIn
import java.io.File
import java.time.ZoneOffset
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Pushes as the system delivers them: a data message reaches FirebaseCMService.onMessageReceived and
 * shows its notification on channel "trans" with the message's text; tapping one opens the splash and
 * then its screen. Unlocking the phone runs the timed pushes.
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

    /** FCM delivers the data message; the notification the app posts for it. */
    private fun deliver(vararg data: Pair<String, String>): Notification? {
        val before = notifications.allNotifications.toSet()
        AppDriver().deliverPush(data.toMap()).waitUntil { notifications.allNotifications.any { it !in before } }
        return notifications.allNotifications.firstOrNull { it !in before }
    }

    /** Taps the notification: the splash opens (the user closes its open ad, if shown), then [screen]. */
    private fun open(notification: Notification, screen: Class<out android.app.Activity>): AppDriver {
        val id = app.getSystemService(NotificationManager::class.java).activeNotifications.first { it.notification === notification }.id
        return AppDriver().tapNotification(id).throughSplash(screen)
    }

    /** The texts the notification shows (it draws custom views). */
    private fun texts(notification: Notification): List<String> = AppDriver().notificationTexts(notification)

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

        // The news push carries the item's id: its detail loads that entry from the backend.
        val news = deliver("type" to "4", "body" to "news of the day", "news_id" to "1001")!!
        val driver = open(news, TodayHistoryDetailActivity::class.java)
        assertTrue(driver.screen(), driver.waitUntil { find("City library opens a language corner") != null })
    }

    /** The go-abroad scene pushes 3 and 4 open the phrasebook and its travel phrases. */
    @Test
    fun scenePushesOpenThePhrasebookAndTheTravelPhrases() {
        PrefStore.put(true, "fIxrMDYtgi")
        open(deliver("type" to "5", "body" to "phrases", "go_abroad_scene" to "3")!!, PhaseActivity::class.java)
        val travel = open(deliver("type" to "5", "body" to "travel", "go_abroad_scene" to "4")!!, PhaseListActivity::class.java)
        assertEquals(R.string.txt_wyp_sc, travel.top!!.intent.getIntExtra(PhaseListActivity.KEY_TOPIC, 0))
    }

    /** The user unlocks the phone when it is [hour]:30 where the app's Calendar reads the time (its default zone). */
    private fun unlockAt(hour: Int) {
        val day = TimeUnit.DAYS.toMinutes(1)
        val offset = Math.floorMod(hour * 60L + 30 - TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis()), day)
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(60 * (if (offset > day / 2) offset - day else offset).toInt())))
        AppDriver().unlock()
    }

    /**
     * An unlock in the morning window shows the quote (906, push/forQuote's morning one); half an hour
     * later, in the afternoon, outside the quote windows, today in history (908, push/forTih).
     */
    @Test
    fun unlockShowsTheQuoteInItsWindowAndTodayInHistoryOutsideIt() {
        // The app runs in the background with no ad just shown (the other tests of this JVM leave both set).
        BaseApplication.dispatchPool.setActive(false)
        AdManager.lastShownTime = 0L
        val zone = TimeZone.getDefault()
        try {
            unlockAt(8)
            AppDriver().waitUntil { notifications.getNotification(906) != null }
            val quote = notifications.getNotification(906)
            assertNotNull(quote)
            val morningQuotes = File("stubs/server/data/quotes.json").readLines().filter { "\"say_type\": 1" in it }
            assertTrue(texts(quote).toString(), texts(quote).any { text -> text.isNotBlank() && morningQuotes.any { text in it } })

            // Half an hour later: the pushes' shared 30-minute cooldown has passed.
            PrefStore.put(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(31), "nafwjgnlwe")
            unlockAt(15)
            AppDriver().waitUntil { notifications.getNotification(908) != null }
            val history = notifications.getNotification(908)
            assertNotNull(history)
            val entries = File("stubs/server/data/history.json").readText()
            assertTrue(texts(history).toString(), texts(history).any { it.isNotBlank() && it in entries })
        } finally {
            TimeZone.setDefault(zone)
        }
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
