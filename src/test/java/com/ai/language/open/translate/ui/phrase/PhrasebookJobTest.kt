package com.ai.language.open.translate.ui.phrase

import android.content.ClipboardManager
import android.content.Intent
import app.task.TopicViewModel
import app.translate.FileSettings
import com.ai.language.open.translate.R
import com.ai.language.open.translate.db.TranslateDB
import com.ai.language.open.translate.start.AppDriver
import org.junit.After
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

/** The phrasebook as a user runs it (AppDriver), phrases translated through the app's translation path. */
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

    @After
    fun closeDatabase() {
        TranslateDB.instance?.close()
        TranslateDB.instance = null
    }

    private fun phrases(topic: Int): AppDriver {
        FileSettings.changeSourceLanguage("en")
        FileSettings.changeTargetLanguage("es")
        return AppDriver().start(Intent(app, PhaseListActivity::class.java).putExtra("KEY_TOPIC ", topic)).waitFor(1000)
    }

    @Test
    fun homePhrasesTopicPhraseIsTranslatedPlayedCopiedAndShownFullScreen() {
        ShadowTextToSpeech.addLanguageAvailability(Locale("es"))
        val driver = AppDriver().launch().waitFor(4000).tap("Allow").waitFor(15000)
        if (driver.find("Close") != null) driver.tap("Close").waitFor(3000)
        FileSettings.changeSourceLanguage("en")
        FileSettings.changeTargetLanguage("es")
        driver.tap("Phrases").waitFor(1500)
        assertTrue(driver.screen(), driver.top is PhaseActivity)
        for (topic in listOf("Everyday phrases", "Travel phrases", "At the restaurant", "Shopping", "Emergencies")) {
            assertTrue(topic, driver.find(topic) != null)
        }

        driver.tap("Travel phrases").waitFor(1500)
        assertTrue(driver.screen(), driver.top is PhaseListActivity)
        assertTrue(driver.screen(), driver.find("Is breakfast included?") != null)
        driver.tap("Where is the train station?").waitFor(3000)
        val translation = "[es] Where is the train station?"
        assertTrue(driver.screen(), driver.find(translation) != null)

        driver.tap("image_3").waitFor(1000)
        assertEquals(translation, shadowOf(FileSettings.tts).lastSpokenText)
        driver.tap("image_4")
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals(translation, clipboard.primaryClip!!.getItemAt(0).text.toString())

        driver.tap("image_1").waitFor(1000)
        assertTrue(driver.screen(), driver.top is PhaseFullActivity)
        assertTrue(driver.screen(), driver.find(translation) != null)
    }

    @Test
    fun theTopicExtraChoosesTheTopicsPhrases() {
        val driver = phrases(R.string.phrase_topic_shopping)
        assertTrue(driver.screen(), driver.screen().contains("\"Shopping\""))
        assertFalse(driver.screen(), driver.screen().contains("Where is the train station?"))
    }

    @Test
    fun aNewTargetLanguageReloadsTheTopicAndTranslatesIntoIt() {
        val model = TopicViewModel()
        FileSettings.changeSourceLanguage("en")
        FileSettings.changeTargetLanguage("es")
        val driver = AppDriver()
        model.loadTopic(R.string.txt_wyp_sc)
        driver.waitFor(1000)
        val first = model.topics.value!!
        assertEquals("es", first[0].targetLanguage)
        // The same pair again keeps the loaded items.
        model.loadTopic(R.string.txt_wyp_sc)
        driver.waitFor(500)
        assertSame(first, model.topics.value)

        FileSettings.changeTargetLanguage("fr")
        model.loadTopic(R.string.txt_wyp_sc)
        driver.waitFor(1000)
        assertEquals("fr", model.topics.value!![0].targetLanguage)
    }
}
