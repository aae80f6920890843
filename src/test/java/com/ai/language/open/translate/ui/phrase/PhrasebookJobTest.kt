package com.ai.language.open.translate.ui.phrase

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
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
        val driver = AppDriver().startInner(Intent(app, PhaseActivity::class.java))
        assertTrue(driver.screen(), driver.waitUntil { top is PhaseActivity })
        return driver.settle().answerPermission(true)
    }

    @Test
    fun aTopicsPhraseIsTranslatedPlayedCopiedAndShownFullScreen() {
        // The device has a French voice.
        ShadowTextToSpeech.addLanguageAvailability(Locale.FRENCH)
        val driver = phrasebook()
        assertTrue(driver.screen(), driver.waitUntil { find("Everyday phrases") != null })

        driver.tap("Travel phrases")
        assertTrue(driver.waitUntil { top is PhaseListActivity })
        driver.tap("Where is the train station?").awaitText("title", "[fr] Where is the train station?")

        driver.tap("image_4")
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("[fr] Where is the train station?", clipboard.primaryClip!!.getItemAt(0).text.toString())

        driver.tap("image_3")
        assertTrue(driver.waitUntil { lastSpoken == "[fr] Where is the train station?" })

        driver.tap("image_1").awaitText("urlText", "[fr] Where is the train station?")
        assertTrue(driver.top is PhaseFullActivity)
    }

    @Test
    fun aNewTargetLanguageReloadsTheTopicInIt() {
        val driver = phrasebook().tap("Travel phrases")
            .tap("Where is the train station?").awaitText("title", "[fr] Where is the train station?")

        // The target is changed elsewhere (the language screen); back on the list, it reloads.
        val list = driver.top!!
        driver.start(Intent(app, PhaseFullActivity::class.java).putExtra("KEY_TEXT", "x").putExtra("KEY_LANG", "fr"))
        FileSettings.changeTargetLanguage("de")
        driver.top!!.finish()
        // Back on the list, the topic is loaded again in German.
        assertTrue(driver.waitUntil { top === list && (list as PhaseListActivity).viewModel.let { model ->
            model.loading.value == false && model.topics.value?.firstOrNull()?.targetLanguage == "de" } })
        // The list shows the reloaded rows once they are handed to it and laid out, the old rows gone.
        val rows = (list as PhaseListActivity).binding.recyclerList
        assertTrue(driver.waitUntil { list.adapter.currentList == list.viewModel.topics.value &&
            !rows.isAnimating && !rows.hasPendingAdapterUpdates() && !rows.isLayoutRequested })

        driver.tap("Where is the train station?").awaitText("title", "[de] Where is the train station?")
    }

    @Test
    fun homesPhrasesEntryListsTheTopics() {
        val driver = AppDriver().launchToHome().tap("Phrases")
        val topics = listOf("Everyday phrases", "Travel phrases", "At the restaurant", "Shopping", "Emergencies")
        assertTrue(driver.screen(), driver.waitUntil { top is PhaseActivity && topics.all { find(it) != null } })
    }

    @Test
    fun theTopicExtraChoosesTheTopicsPhrases() {
        val driver = AppDriver().startInner(Intent(app, PhaseListActivity::class.java).putExtra("KEY_TOPIC ", R.string.phrase_topic_shopping))
        assertTrue(driver.screen(), driver.waitUntil { screen().contains("\"Shopping\"") })
        assertFalse(driver.screen(), driver.screen().contains("Where is the train station?"))
    }

    @Test
    fun theSameLanguagePairKeepsTheLoadedTopic() {
        FileSettings.changeSourceLanguage("en")
        FileSettings.changeTargetLanguage("es")
        val model = TopicViewModel()
        val driver = AppDriver()
        model.loadTopic(R.string.txt_wyp_sc)
        assertTrue(driver.waitUntil { model.topics.value != null })
        val first = model.topics.value!!
        assertEquals("es", first[0].targetLanguage)
        model.loadTopic(R.string.txt_wyp_sc)
        driver.waitFor(500)
        assertSame(first, model.topics.value)
    }
}
