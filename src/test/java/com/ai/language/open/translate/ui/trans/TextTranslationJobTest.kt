/*
 * Robolectric tests that drive the text translation screen through AppDriver, by view id or shown
 * text, as a user would. Each test opens the screen through textScreen, then types, taps and waits
 * for what the screen shows. Assertions then read the activity's state, its effective languages,
 * its fragments or the history table through io. The server is started once for the whole class.
 */
package com.ai.language.open.translate.ui.trans

import android.Manifest
import android.os.Bundle
import android.speech.SpeechRecognizer
import android.widget.EditText
import app.speech.AdCacheLoadTask
import app.speech.SpeechToTextDialog
import app.translate.FileSettings
import com.ai.language.open.translate.db.TranslateDB
import com.ai.language.open.translate.start.AppDriver
import com.ai.language.open.translate.start.io
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSpeechRecognizer
import server.BackendStandIn

/** Text translation as a user runs it (AppDriver), against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TextTranslationJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            BackendStandIn.startForApp()
        }
    }

    /** The text translation screen from English into French, opened as home's text box opens it (ActivityLauncher). */
    private fun textScreen(): AppDriver {
        // The languages are set before openTextScreen, so the screen opens as English into French,
        // which every fr and en assertion below relies on.
        FileSettings.changeSourceLanguage("en")
        FileSettings.changeTargetLanguage("fr")
        return AppDriver().openTextScreen()
    }

    @Test
    fun typedTextIsTranslatedByTheServerAndLandsInHistory() {
        // Tapping status_text sends the typed text, and awaitText blocks until error_text shows
        // the expected reply, the input after "[fr] ".
        val driver = textScreen().type("input_edit_text", "good morning").tap("status_text")
            .awaitText("error_text", "[fr] good morning")

        assertEquals(AdCacheLoadTask.RESULT, (driver.top as TextTransActivity).state)
        // The history row is found by source text and target code; btrans must hold the
        // translation and tag the source code.
        val record = io { TranslateDB.getInstance().historyDao().findLatest("good morning", "fr") }
        assertNotNull(record)
        assertEquals("[fr] good morning", record!!.btrans)
        assertEquals("en", record.tag)
    }

    @Test
    fun aBlankBoxIsNotTranslated() {
        // With three spaces there is no reply text to await, so the test waits a fixed 3000 and
        // then checks that the state is still INPUT and that no row was stored.
        val driver = textScreen().type("input_edit_text", "   ").tap("status_text").waitFor(3000)

        assertEquals(AdCacheLoadTask.INPUT, (driver.top as TextTransActivity).state)
        assertNull(io { TranslateDB.getInstance().historyDao().findLatest("   ", "fr") })
    }

    @Test
    fun swappingAndChoosingGermanFromTheSearchedListChangesTheTarget() {
        val driver = textScreen().tap("icon_language")
        val activity = driver.top as TextTransActivity
        assertEquals("fr", activity.effectiveFromLang())
        assertEquals("en", activity.effectiveToLang())

        driver.tap("frame_b").type("search", "Germ").tap("German")

        // activity was captured before the list opened, so seeing de on it shows that the same
        // instance took the choice.
        assertTrue(driver.waitUntil { top is TextTransActivity })
        assertEquals("de", activity.effectiveToLang())
        assertEquals("German", driver.text("source_language_text"))
    }

    @Test
    fun aRecognitionResultFillsTheBox() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val driver = textScreen().tap("overlay_frame")
        // The shadow can only feed results once a recognizer exists, so this waits for one after
        // RECORD_AUDIO was granted and overlay_frame was tapped.
        assertTrue(driver.waitUntil { ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null })
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        fun heard(text: String) = Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text))
        }
        // The final result, not the last partial one, fills the box.
        recognizer.triggerOnPartialResults(heard("see you"))
        // No tap on status_text follows: the final result alone must both fill the box and start
        // its translation.
        recognizer.triggerOnResults(heard("see you tomorrow"))

        driver.awaitText("error_text", "[fr] see you tomorrow")
        assertEquals("see you tomorrow", (driver.find("input_edit_text") as EditText).text.toString())

        // The phone is turned while the voice dialog shows: the screen comes back with the dialog.
        driver.tap("overlay_frame").rotate()
        // The app counts the turn as a return from the background: its open ad may come first.
        if (driver.top !is TextTransActivity) driver.tap("Close")
        // screen() is the failure message of the assertion, so a failure shows what was on screen.
        val screen = driver.top as TextTransActivity
        assertTrue(driver.screen(), screen.supportFragmentManager.fragments.any { it is SpeechToTextDialog })
    }
}
