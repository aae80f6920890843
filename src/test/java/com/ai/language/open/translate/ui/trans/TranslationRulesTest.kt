package com.ai.language.open.translate.ui.trans

import android.content.Intent
import android.widget.TextView
import android.view.View
import app.translate.AdMeta
import screens.ActivityLauncher
import app.translate.FileSettings
import app.translate.PrefStore
import com.ai.language.open.translate.start.AppDriver
import com.ai.language.open.translate.ui.discount.DiscountMainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.BackendStandIn

/**
 * The rules a translation rests on: the detected language against the chosen source (and the
 * cache that only a differing detection reads), and the subscriber gate on the engine choice and
 * the offline models.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TranslationRulesTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            BackendStandIn.startForApp()
        }
    }

    /** The text translation screen from English into French, opened as home's text box opens it (ActivityLauncher). */
    private fun textScreen(): AppDriver {
        FileSettings.changeSourceLanguage("en")
        FileSettings.changeTargetLanguage("fr")
        val driver = AppDriver()
        ActivityLauncher.startTextTrans(RuntimeEnvironment.getApplication()) { it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        return driver.waitFor(500).answerPermission(true).waitFor(500)
    }

    /** The database is written off the main thread, as the app writes it. */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private fun AppDriver.text(id: String): String = (find(id) as? TextView)?.text?.toString() ?: error("no $id\n" + screen())

    @Test
    fun aDetectedLanguageOtherThanTheSourceTakesTheCachedTranslationAndIsSuggested() {
        val driver = textScreen()
        io { AdMeta.saveCache("Привет мир", "ru", "fr", "[fr] du cache") }

        driver.type("input_edit_text", "Привет мир").tap("status_text").waitFor(6000)

        assertEquals("[fr] du cache", driver.text("error_text"))
        assertEquals("ru", (driver.top as TextTransActivity).suggestedLang)
        assertEquals(View.VISIBLE, driver.find("target_label")!!.visibility)
    }

    @Test
    fun aDetectionThatAgreesWithTheSourceTranslatesAfreshOverTheCache() {
        val driver = textScreen()
        io { AdMeta.saveCache("good evening", "en", "fr", "stale") }

        driver.type("input_edit_text", "good evening").tap("status_text").waitFor(6000)

        assertEquals("[fr] good evening", driver.text("error_text"))
    }

    @Test
    fun aNonSubscriberChoosingAnAiEngineReachesThePaywallAndKeepsTheStandardOne() {
        val driver = textScreen().tap("panel_b").tap("dividerOne").waitFor(500)

        assertTrue(driver.top is DiscountMainActivity)
        assertEquals(6, driver.top!!.intent.getIntExtra("likenncuvshbcsa", 0))
        assertEquals(0, PrefStore.getInt("diHbkWtwgD", 0))
    }

    @Test
    fun aNonSubscriberTappingAnOfflineModelReachesThePaywall() {
        val driver = textScreen().tap("frame_b").type("search", "Germ").waitFor(1500)
            .tap("Download offline model").tap("Subscribe").waitFor(500)

        assertTrue(driver.top is DiscountMainActivity)
        assertEquals(9, driver.top!!.intent.getIntExtra("likenncuvshbcsa", 0))
    }
}
