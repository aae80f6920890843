package com.ai.language.open.translate.ui.conversation

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.speech.SpeechRecognizer
import app.util2.TranslationRecord
import app.translate.FileSettings
import com.ai.language.open.translate.db.TranslateDB
import com.ai.language.open.translate.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTextToSpeech
import server.BackendStandIn
import java.util.Locale

/** The voice conversation as a user runs it (AppDriver), against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ConversationJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            BackendStandIn.startForApp()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun device() {
        // A device with the microphone allowed and English and Spanish voices installed.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowTextToSpeech.addLanguageAvailability(Locale("en"))
        ShadowTextToSpeech.addLanguageAvailability(Locale("es"))
    }

    private fun conversation(driver: AppDriver = AppDriver()): AppDriver {
        FileSettings.changeSourceLanguage("en")
        FileSettings.changeTargetLanguage("es")
        return driver.startInner(Intent(app, ConversationActivity::class.java))
    }

    @After
    fun closeDatabase() {
        // TranslateDB.instance is static. Without closing it and setting it to null, the next test
        // would reuse a database bound to an earlier test's application.
        TranslateDB.instance?.close()
        TranslateDB.instance = null
    }

    /** One side's microphone hears [text]: the recognizer's partial result, then its final result. */
    private fun AppDriver.say(mic: String, text: String): AppDriver {
        tap(mic)
        // The recognizer exists only once the tap has started listening, so it is awaited before
        // its shadow is taken.
        assertTrue(screen(), waitUntil { ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null })
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        val heard = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text)) }
        // An empty text gets no partial result, only a final result holding an empty string;
        // anEmptyRecognitionAddsNothing relies on that path.
        if (text.isNotEmpty()) recognizer.triggerOnPartialResults(heard)
        recognizer.triggerOnResults(heard)
        // A turn is done when it is translated and kept.
        if (text.isNotEmpty()) assertTrue(screen(), waitUntil { rows().any { it.text == text && !it.translation.isNullOrEmpty() } })
        return settle()
    }

    /** The conversation's rows in table c, in the order the screen reloads them. */
    private fun rows(): List<TranslationRecord> {
        val out = ArrayList<TranslationRecord>()
        // Columns are read by position (b, c, d, e, f map to type, fromLang, toLang, text and
        // translation), ordered by a. use closes the cursor even when an assert inside fails.
        TranslateDB.getInstance().query("select b, c, d, e, f from c order by a asc", null).use { c ->
            while (c.moveToNext()) out.add(TranslationRecord().apply {
                type = c.getInt(0); fromLang = c.getString(1); toLang = c.getString(2)
                text = c.getString(3); translation = c.getString(4)
            })
        }
        return out
    }

    @Test
    fun bothSidesTalkTheTurnsAreSpokenKeptAndCleared() {
        val driver = AppDriver().launchToHome()
        FileSettings.changeSourceLanguage("en")
        FileSettings.changeTargetLanguage("es")
        driver.tap("icon_seven")
        assertTrue(driver.screen(), driver.waitUntil { top is ConversationActivity })
        // Settings: speak the translations as they arrive.
        driver.tap("layout_header_toolbar_right_inner_pin").tap("switch_button").back()

        // The left microphone (icon_quaternary) hears English and yields "[es] …"; the right one
        // (icon_tertiary) below goes from Spanish to English.
        driver.say("icon_quaternary", "where is the station")
        assertTrue(driver.screen(), driver.waitUntil { screen().contains("\"[es] where is the station\"") })
        assertTrue(driver.waitUntil { shadowOf(FileSettings.tts).lastSpokenText == "[es] where is the station" })

        driver.say("icon_tertiary", "dónde está el tren")
        assertTrue(driver.screen(), driver.waitUntil { screen().contains("\"[en] dónde está el tren\"") })
        assertTrue(driver.waitUntil { shadowOf(FileSettings.tts).lastSpokenText == "[en] dónde está el tren" })

        // The same driver reopens the screen, so the turns shown now come from the database
        // reload, not from the earlier activity.
        driver.top!!.finish()
        conversation(driver)
        assertTrue(driver.screen(), driver.waitUntil { screen().contains("[en] dónde está el tren") })
        val screen = driver.screen()
        // indexOf returns -1 when a text is missing, which falls outside the range; so the check
        // also fails if either turn is absent, not only when they are out of order.
        assertTrue(screen, screen.indexOf("[es] where is the station") in 0 until screen.indexOf("[en] dónde está el tren"))

        // Clear asks for confirmation; only after OK must table c be empty and the earlier turn
        // gone from the screen.
        driver.tap("Clear").tap("OK")
        assertTrue(driver.waitUntil { rows().isEmpty() })
        assertFalse(driver.screen(), driver.screen().contains("where is the station"))
    }

    @Test
    fun anEmptyRecognitionAddsNothing() {
        val driver = conversation().say("icon_quaternary", "")
        assertTrue(rows().isEmpty())
        assertTrue(driver.screen(), driver.screen().contains("Tap a microphone and speak"))
    }

    @Test
    fun eachSideTranslatesItsOwnWayAndHistoryKeepsTheOrder() {
        // The right side speaks first (Spanish), then the left side (English), so the rows are
        // expected in that order with types 1 then 0.
        val driver = conversation().say("icon_tertiary", "buenos días").say("icon_quaternary", "thank you")
        val turns = rows()
        assertEquals(listOf("buenos días", "thank you"), turns.map { it.text })
        // The right side (the target language) is turn type 1 and goes the other way.
        assertEquals(listOf(1, 0), turns.map { it.type })
        assertEquals(listOf("es", "en"), turns.map { it.fromLang })
        assertEquals(listOf("en", "es"), turns.map { it.toLang })
        assertEquals(listOf("[en] buenos días", "[es] thank you"), turns.map { it.translation })

        // French for the right side: the last turn, said on the left, is translated into it again.
        driver.tap("view_below_header").type("search", "Fren").tap("French")
        // The language picker is searched for "Fren" and French is picked for the right side. The
        // wait then needs a row in which "thank you" carries the French translation.
        assertTrue(driver.screen(), driver.waitUntil { rows().any { it.text == "thank you" && it.translation == "[fr] thank you" } })
    }
}
