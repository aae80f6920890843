/*
 * Robolectric tests, run through AppDriver against the server started once for the class. They
 * either seed a cached translation with AdMeta.saveCache before typing, or tap the engine and
 * offline-model choices. They then check which translation shows or which screen opens.
 */
package com.ai.language.open.translate.ui.trans

import android.view.View
import app.translate.AdMeta
import app.translate.FileSettings
import app.translate.PrefStore
import com.ai.language.open.translate.start.AppDriver
import com.ai.language.open.translate.start.io
import com.ai.language.open.translate.ui.discount.DiscountMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        return AppDriver().openTextScreen()
    }

    @Test
    fun aDetectedLanguageOtherThanTheSourceTakesTheCachedTranslationAndIsSuggested() {
        val driver = textScreen()
        // The entry is keyed by text, detected language ru and target fr; its value differs from
        // any server reply, so seeing it proves the cache was read.
        io { AdMeta.saveCache("Привет мир", "ru", "fr", "[fr] du cache") }

        driver.type("input_edit_text", "Привет мир").tap("status_text").awaitText("error_text", "[fr] du cache")

        // The detected ru becomes suggestedLang, and target_label turns visible.
        assertEquals("ru", (driver.top as TextTransActivity).suggestedLang)
        assertEquals(View.VISIBLE, driver.find("target_label")!!.visibility)
    }

    @Test
    fun aDetectionThatAgreesWithTheSourceTranslatesAfreshOverTheCache() {
        val driver = textScreen()
        // Cached under en, the chosen source: the server's "[fr] good evening" must show instead
        // of stale.
        io { AdMeta.saveCache("good evening", "en", "fr", "stale") }

        driver.type("input_edit_text", "good evening").tap("status_text").awaitText("error_text", "[fr] good evening")
    }

    @Test
    fun aNonSubscriberChoosingAnAiEngineReachesThePaywallAndKeepsTheStandardOne() {
        val driver = textScreen().tap("panel_b").tap("dividerOne")

        assertTrue(driver.waitUntil { top is DiscountMainActivity })
        // The two paywall tests differ in the extra likenncuvshbcsa, 6 here and 9 for the offline
        // model; diHbkWtwgD must still read 0 after the paywall opens.
        assertEquals(6, driver.top!!.intent.getIntExtra("likenncuvshbcsa", 0))
        assertEquals(0, PrefStore.getInt("diHbkWtwgD", 0))
    }

    @Test
    fun aNonSubscriberTappingAnOfflineModelReachesThePaywall() {
        val driver = textScreen().tap("frame_b").type("search", "Germ")
            .tap("Download offline model").tap("Subscribe")

        assertTrue(driver.waitUntil { top is DiscountMainActivity })
        assertEquals(9, driver.top!!.intent.getIntExtra("likenncuvshbcsa", 0))
    }
}
