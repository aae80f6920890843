package com.ai.language.open.translate.ui.file

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import app.translate.FileSettings
import app.translate.FileTypes
import com.ai.language.open.translate.db.TranslateDB
import com.ai.language.open.translate.start.AppDriver
import com.ai.language.open.translate.start.io
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.After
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

/** Document translation as a user runs it (AppDriver), each piece through the app's translation path. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FileTransJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            // Started once for the whole class, before any test opens a screen.
            BackendStandIn.startForApp()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun closeDatabase() {
        // The static instance would outlive this test's application; dropping it makes the next
        // getInstance open a database in the next test's data folder.
        TranslateDB.instance?.close()
        TranslateDB.instance = null
        // FileProvider keeps each authority's roots in a static cache; each test has a new data folder.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** The documents screen with its first-run hint tapped away, English into Spanish. */
    private fun documents(driver: AppDriver = AppDriver()): AppDriver {
        // The pair is set before the screen starts, which is what gives output names their "_es"
        // suffix in translateSample.
        FileSettings.changeSourceLanguage("en")
        FileSettings.changeTargetLanguage("es")
        driver.startInner(Intent(app, FileTransSelectActivity::class.java))
        return driver.samplesListed()
    }

    /** The samples listed, and the first-run hint over them tapped away. */
    private fun AppDriver.samplesListed(): AppDriver {
        // waitUntil answers false on timeout, and the screen dump becomes the failure message;
        // names appear quoted in that dump.
        assertTrue(screen(), waitUntil { screen().contains("\"Sample.docx\"") })
        // find gives null when the hint is not shown, so the tap happens only when there is
        // something to tap away.
        find("sliding_panel_content")?.let { tap("sliding_panel_content") }
        return this
    }

    /** The translated documents kept in table fi. */
    private fun records() = io { TranslateDB.getInstance().query("select * from fi", null).use { it.count } }

    private fun AppDriver.translateSample(name: String): File {
        // Counted before the tap, so the wait below needs a record added by this translation and
        // not one left by an earlier one.
        val before = records()
        tap(name).tap("Translate")
        // For example "Sample.docx" gives "Sample_es.docx" in the output folder.
        val out = File(FileTypes.outputDir(), name.substringBeforeLast('.') + "_es." + name.substringAfterLast('.'))
        // Done when the new document is written and its record kept.
        assertTrue(screen(), waitUntil { out.exists() && records() > before })
        return out
    }

    private fun asset(name: String) = app.assets.open("sample/$name")

    @Test
    fun homeDocumentsTranslatesTheWordSampleIntoANewDocx() {
        val driver = AppDriver().launchToHome()
        FileSettings.changeSourceLanguage("en")
        FileSettings.changeTargetLanguage("es")
        driver.tap("Documents")
        assertTrue(driver.screen(), driver.waitUntil { top is FileTransSelectActivity })
        driver.samplesListed()
        // All five sample types must be listed before any is translated.
        for (sample in listOf("Sample.docx", "Sample.xlsx", "Sample.pptx", "Sample.txt", "Sample.csv")) {
            assertTrue(sample, driver.screen().contains("\"$sample\""))
        }

        val out = driver.translateSample("Sample.docx")
        val original = XWPFDocument(asset("Sample.docx")).use { d -> d.paragraphs.map { it.text } }
        val translated = XWPFDocument(out.inputStream()).use { d -> d.paragraphs.map { it.text } }
        // Blank paragraphs stay as they were and all others gain the prefix, with count and order
        // unchanged.
        assertEquals(original.map { if (it.isBlank()) it else "[es] $it" }, translated)
        // Keeps the comparison from passing on a sample with no text at all.
        assertTrue(original.any { it.isNotBlank() })
        assertTrue(records() > 0)
    }

    @Test
    fun spreadsheetCellsAndTextLinesAreTranslated() {
        val driver = documents()
        val xlsx = driver.translateSample("Sample.xlsx")
        // Cells of every sheet, row by row, flattened into one list so the two workbooks can be
        // paired cell by cell.
        fun cells(wb: XSSFWorkbook) = wb.flatMap { sheet -> sheet.flatMap { row -> row.map { it.toString() } } }
        val original = XSSFWorkbook(asset("Sample.xlsx")).use { cells(it) }
        val translated = XSSFWorkbook(xlsx.inputStream()).use { cells(it) }
        assertEquals(original.size, translated.size)
        // A numeric or blank original passes whatever it became; any other cell must read "[es] "
        // followed by its original text.
        original.zip(translated).forEach { (o, t) -> assertTrue("$o -> $t", o.toDoubleOrNull() != null || o.isBlank() || t == "[es] $o") }

        driver.back()
        // Reopens the screen on the same driver, setting the pair again.
        documents(driver)
        val txt = driver.translateSample("Sample.txt")
        val lines = asset("Sample.txt").reader().readLines()
        assertEquals(lines.map { if (it.isBlank()) it else "[es] $it" }, txt.readLines())
    }

    /** The picker closed without a choice answers no address: the screen stays as it was. */
    @Test
    fun closingThePickerWithoutAChoiceLeavesTheDocumentScreen() {
        // pick(null) answers the picker with no document at all.
        val driver = documents().tap("Choose a document").pick(null)
        assertTrue(driver.screen(), driver.top is FileTransSelectActivity && driver.screen().contains("\"Sample.docx\""))
    }

    @Test
    fun aDocumentOfATypeTheAppDoesNotTakeIsRefused() {
        // A small file handed to the screen as application/zip.
        val zip = File(app.cacheDir, "archive.zip").apply { writeBytes(byteArrayOf(0x50, 0x4b, 3, 4)) }
        val driver = AppDriver().startInner(Intent(app, FileTransSelectActivity::class.java)
            .setDataAndType(Uri.fromFile(zip), "application/zip")).samplesListed()
        // samplesListed has already waited for the list, so the screen stayed up instead of
        // closing.
        assertTrue(driver.screen(), driver.top is FileTransSelectActivity)
    }
}
