/*
 * Tests DailyItemRepository's quote rules and the widget buttons' intents. keptList writes a quote
 * list and a time into PrefStore as if the widget had kept them daysAgo days earlier.
 * loadItem(false) then either uses that list or fetches from the server, and loadItem(true) asks
 * for a different quote. The button test clicks each widget view and reads the activity start it
 * records. SERVED holds the ids the server's list is expected to have.
 */
package com.ai.language.open.translate.provider

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.ads3.DailyItemRepository
import app.data2.AdLoadState
import app.translate.PrefStore
import com.ai.language.open.translate.R
import com.ai.language.open.translate.start.AppDriver
import com.ai.language.open.translate.ui.camera.CameraTransActivity
import com.ai.language.open.translate.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import java.util.concurrent.TimeUnit

/** The rules the widget rests on: how long its quotes are kept, and which screen each of its buttons asks for. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WidgetRulesTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            BackendStandIn.startForApp()
        }

        /**
         * The kept lists use "a" and "b", which are not in this set, so an id found here proves a
         * fetch.
         */
        private val SERVED = setOf("q1", "q2", "q3", "q4", "q5", "q6")
    }

    private val app = RuntimeEnvironment.getApplication()

    /** A quote list the widget kept [daysAgo] days ago. */
    private fun keptList(daysAgo: Long, vararg ids: String) {
        // Each id becomes a quote with text "quote <id>" and author "author".
        PrefStore.putAsJson(ids.map { AdLoadState(it, "quote $it", "author") }, "kgrEcNCuDM")
        // The extra 60 000 ms puts the time a minute past whole days. For example, 3 days ago is
        // clearly under seven and 8 clearly over, with neither on a boundary.
        PrefStore.put(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysAgo) - 60_000, "TlXkCOUHRS")
    }

    @Test
    fun aListKeptUnderSevenDaysIsUsedAnOlderOneIsFetchedAgain() {
        keptList(3, "a", "b")
        // A list kept 3 days ago is used, so the quote is one of its ids.
        val fresh = runBlocking { DailyItemRepository.loadItem(false) }!!
        assertTrue(fresh.id, fresh.id in setOf("a", "b"))

        PrefStore.remove("yhguyFOUvj")
        keptList(8, "a", "b")
        val fetched = runBlocking { DailyItemRepository.loadItem(false) }!!
        assertTrue(fetched.id, fetched.id in SERVED)
    }

    @Test
    fun theDaysQuoteIsKeptUntilARefreshAsksForAnother() {
        keptList(0, "a", "b")
        val first = runBlocking { DailyItemRepository.loadItem(false) }!!
        // Three more loads without refresh all return the same quote.
        repeat(3) { assertEquals(first.id, runBlocking { DailyItemRepository.loadItem(false) }!!.id) }
        // With two kept ids, a refresh has to move to the other one.
        val other = runBlocking { DailyItemRepository.loadItem(true) }!!
        assertFalse(other.id == first.id)
        // The quote the refresh picked is then the one kept.
        assertEquals(other.id, runBlocking { DailyItemRepository.loadItem(false) }!!.id)
    }

    @Test
    fun eachWidgetButtonAsksTheSplashForItsScreen() {
        // The speak button takes the quote the widget showed before this update: the second update of the day.
        val driver = AppDriver().updateWidget().updateWidget()
        val quote = driver.widget!!.findViewById<TextView>(R.id.tvTextSr).text.toString()
        // Every button goes through InitActivity with INTENT_FROM 6; the intent is returned so
        // each button's mode and data can be checked.
        fun click(id: Int): Intent {
            driver.widget!!.findViewById<View>(id).performClick()
            // nextStartedActivity removes what it returns, so each click reads only its own
            // intent.
            val intent = shadowOf(app).nextStartedActivity
            assertEquals("com.ai.language.open.translate.ui.init.InitActivity", intent.component!!.className)
            assertEquals(6, intent.getIntExtra("INTENT_FROM", 0))
            return intent
        }
        val say = click(R.id.ivVoiceControl)
        assertEquals(1, say.getIntExtra("INTENT_MODE", 0))
        assertEquals(quote, say.getStringExtra("INTENT_DATA"))
        val text = click(R.id.ivTextControl)
        assertEquals(1, text.getIntExtra("INTENT_MODE", 0))
        // The text button has the same mode as the speak button but carries no quote.
        assertNull(text.getStringExtra("INTENT_DATA"))
        assertEquals(5, click(R.id.ivCameraControl).getIntExtra("INTENT_MODE", 0))
        assertEquals(2, click(R.id.btnRefresh).getIntExtra("INTENT_MODE", 0))
        val content = click(R.id.iv_content)
        assertEquals(1, content.getIntExtra("INTENT_MODE", 0))
        assertEquals(quote, content.getStringExtra("INTENT_DATA"))
    }

    @Test
    fun homeOpensTheCameraForTheWidgetsCameraMode() {
        val intent = Intent(app, MainActivity::class.java).putExtra("INTENT_FROM", 6).putExtra("INTENT_MODE", 2)
        // setup runs the activity through create, start and resume, so MainActivity acts on the
        // extras at once.
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // Every recorded start is drained; the camera screen only has to be among them, not first.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertTrue(started.toString(), started.any { it.component?.className == CameraTransActivity::class.java.name })
    }
}
