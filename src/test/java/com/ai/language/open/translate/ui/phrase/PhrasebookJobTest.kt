package com.ai.language.open.translate.ui.phrase

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.speech.tts.TextToSpeech
import app.task.TopicViewModel
import app.translate.FileSettings
import com.ai.language.open.translate.R
import com.ai.language.open.translate.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTextToSpeech
import server.BackendStandIn
import java.util.Locale

/**
 * The phrasebook as a user runs it: the topics, a topic's phrases translated into the target
 * language, play, copy and full screen; and the list following a change of the target language.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PhrasebookJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            BackendStandIn.startForApp()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    /** The phrasebook, opened as home's phrasebook entry opens it. */
    private fun phrasebook(): AppDriver {
        FileSettings.changeSourceLanguage("en")
        FileSettings.changeTargetLanguage("fr")
        // The speech engine is the process's (a static one): a new test's app makes its own.
        FileSettings.release()
        val driver = AppDriver().start(Intent(app, PhaseActivity::class.java))
        return driver.answerPermission(true).waitFor(500)
    }

    @Test
    fun aTopicsPhraseIsTranslatedPlayedCopiedAndShownFullScreen() {
        // The device has a French voice.
        ShadowTextToSpeech.addLanguageAvailability(Locale.FRENCH)
        val driver = phrasebook()
        assertTrue(driver.screen(), driver.find("Everyday phrases") != null)

        driver.tap("Travel phrases").waitFor(500)
        assertTrue(driver.top is PhaseListActivity)
        driver.tap("Where is the train station?").waitFor(3000)
        assertEquals("[fr] Where is the train station?", driver.text("title"))

        driver.tap("image_4")
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("[fr] Where is the train station?", clipboard.primaryClip!!.getItemAt(0).text.toString())

        driver.tap("image_3").waitFor(500)
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance() as TextToSpeech)
        assertEquals("[fr] Where is the train station?", tts.lastSpokenText)

        driver.tap("image_1").waitFor(500)
        assertTrue(driver.top is PhaseFullActivity)
        assertEquals("[fr] Where is the train station?", driver.text("urlText"))
    }

    @Test
    fun aNewTargetLanguageReloadsTheTopicInIt() {
        val driver = phrasebook().tap("Travel phrases").waitFor(500)
            .tap("Where is the train station?").waitFor(3000)
        assertEquals("[fr] Where is the train station?", driver.text("title"))

        // The target is changed elsewhere (the language screen); back on the list, it reloads.
        val list = driver.top!!
        driver.start(Intent(app, PhaseFullActivity::class.java).putExtra("KEY_TEXT", "x").putExtra("KEY_LANG", "fr"))
        FileSettings.changeTargetLanguage("de")
        driver.top!!.finish()
        driver.waitFor(500)
        assertTrue(driver.top === list)

        driver.tap("Where is the train station?").waitFor(3000)
        assertEquals("[de] Where is the train station?", driver.text("title"))
    }

    @Test
    fun homesPhrasesEntryListsTheTopics() {
        val driver = AppDriver().launch().waitFor(4000).tap("Allow").waitFor(15000)
        if (driver.find("Close") != null) driver.tap("Close").waitFor(3000)
        driver.tap("Phrases").waitFor(1500)
        assertTrue(driver.screen(), driver.top is PhaseActivity)
        for (topic in listOf("Everyday phrases", "Travel phrases", "At the restaurant", "Shopping", "Emergencies")) {
            assertTrue(topic, driver.find(topic) != null)
        }
    }

    @Test
    fun theTopicExtraChoosesTheTopicsPhrases() {
        val driver = AppDriver().start(Intent(app, PhaseListActivity::class.java).putExtra("KEY_TOPIC ", R.string.phrase_topic_shopping)).waitFor(1000)
        assertTrue(driver.screen(), driver.screen().contains("\"Shopping\""))
        assertFalse(driver.screen(), driver.screen().contains("Where is the train station?"))
    }

    @Test
    fun theSameLanguagePairKeepsTheLoadedTopic() {
        FileSettings.changeSourceLanguage("en")
        FileSettings.changeTargetLanguage("es")
        val model = TopicViewModel()
        val driver = AppDriver()
        model.loadTopic(R.string.txt_wyp_sc)
        driver.waitFor(1000)
        val first = model.topics.value!!
        assertEquals("es", first[0].targetLanguage)
        model.loadTopic(R.string.txt_wyp_sc)
        driver.waitFor(500)
        assertSame(first, model.topics.value)
    }
}
