/*
 * Drives the app's home-screen entry points through AppDriver: a widget update and its text
 * button, the dynamic shortcuts set after launch, and files opened with ACTION_VIEW. Each path
 * goes through the splash with throughSplash, which fails with the screen's print-out unless the
 * given activity ends up on top. BackendStandIn is started once for the class and answers the
 * quote and start requests.
 */
package com.ai.language.open.translate.provider

import android.content.pm.ShortcutManager
import android.widget.TextView
import com.ai.language.open.translate.R
import com.ai.language.open.translate.start.AppDriver
import com.ai.language.open.translate.ui.camera.CameraTransActivity
import com.ai.language.open.translate.ui.file.FileTransActivity
import com.ai.language.open.translate.ui.main.MainActivity
import com.ai.language.open.translate.ui.trans.TextTransActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.BackendStandIn
import java.io.File

/** The app's entries on the home screen, as a user uses them: the widget, the shortcuts, a document opened with the app. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeEntriesJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            BackendStandIn.startForApp()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    /**
     * widget!! fails when no updateWidget call has placed the widget yet.
     */
    private fun AppDriver.widgetText(id: Int) = (widget!!.findViewById<TextView>(id)).text.toString()

    @Test
    fun theWidgetShowsTheServersQuoteOncePerDayAndItsTextButtonOpensTextTranslation() {
        val driver = AppDriver().updateWidget()
        val quote = driver.widgetText(R.id.tvTextSr)
        // The path is relative to the test's working directory. The quote counts as the server's
        // only if it appears as a "title" value in that JSON.
        val served = File("stubs/server/data/quotes.json").readText()
        assertTrue(quote, quote.isNotEmpty() && served.contains("\"title\": \"$quote\""))
        // The second line must be text framed by "- " and " -".
        assertTrue(driver.widgetText(R.id.tvTextEn).matches(Regex("- .+ -")))

        // The launcher updates it again the same day: the kept quote, not another one.
        driver.updateWidget()
        // updateWidget has already waited for new views, so reading the same text proves the kept
        // quote was shown again.
        assertEquals(quote, driver.widgetText(R.id.tvTextSr))

        driver.tapWidget("ivTextControl").throughSplash(TextTransActivity::class.java)
    }

    @Test
    fun theShortcutsAreSetAfterTheStartAndTheCameraOneOpensTheCamera() {
        val driver = AppDriver().launch().throughSplash(MainActivity::class.java)
        // Shortcuts are set some time after the start, so the test waits for them instead of
        // reading at once.
        assertTrue(driver.waitUntil { app.getSystemService(ShortcutManager::class.java).dynamicShortcuts.isNotEmpty() })
        val shortcuts = app.getSystemService(ShortcutManager::class.java).dynamicShortcuts
        // Both the ids and their order are checked.
        assertEquals(listOf("txt", "dia", "cam"), shortcuts.map { it.id })

        driver.launchShortcut("cam").throughSplash(CameraTransActivity::class.java)
    }

    @Test
    fun aTextFileOpenedWithTheAppGoesToDocumentTranslation() {
        // The file sits in the app's cache directory, and share sends its file Uri with
        // ACTION_VIEW and text/plain.
        val txt = File(app.cacheDir, "notes.txt").apply { writeText("Good morning.\nSee you soon.\n") }
        val driver = AppDriver().share(txt, "text/plain").throughSplash(FileTransActivity::class.java)
        // The document screen shows the file name in quotes; screen() is the failure message.
        assertTrue(driver.screen(), driver.waitUntil { screen().contains("\"notes.txt\"") })
    }

    @Test
    fun aDocumentOfATypeTheAppCannotTranslateStartsTheAppAsUsual() {
        // Only a PDF header is written: enough for the type, with nothing to translate, and the
        // splash leads to MainActivity.
        val pdf = File(app.cacheDir, "scan.pdf").apply { writeBytes("%PDF-1.4\n".toByteArray()) }
        AppDriver().share(pdf, "application/pdf").throughSplash(MainActivity::class.java)
    }
}
