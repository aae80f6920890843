/*
 * Checks AdMeta's translation cache, which lives in TranslateDB. Saved entries are found by text
 * and target language, and translateWith stores a served translation but not a failed one. Before
 * each test a fresh Room database for translate.db is set as TranslateDB.instance, and after it
 * the database is closed and cleared. BackendStandIn is started once for the class, so that
 * translateWith has a server to answer it.
 */
package app.translate

import androidx.room.Room
import com.ai.language.open.translate.db.TranslateDB
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.BackendStandIn

/** The translation cache, which is the history table: what is kept, what is found, what is not. */
@RunWith(RobolectricTestRunner::class)
class AdMetaCacheTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            BackendStandIn.startForApp()
        }
    }

    @Before
    fun open() {
        // Without allowMainThreadQueries Room throws on queries from the test thread, where
        // saveCache and loadCached run here.
        TranslateDB.instance = Room.databaseBuilder(RuntimeEnvironment.getApplication(), TranslateDB::class.java, "translate.db")
            .allowMainThreadQueries().build()
    }

    @After
    fun close() {
        TranslateDB.instance?.close()
        // Clearing the instance stops the next test from reaching a closed database.
        TranslateDB.instance = null
    }

    @Test
    fun aTextKeepsOneRecordPerLanguagePairTheNewestTranslation() {
        AdMeta.saveCache("hello", "en", "fr", "bonjour")
        // Same text and same pair as the line before, so this save replaces "bonjour" rather than
        // adding a second record.
        AdMeta.saveCache("hello", "en", "fr", "salut")
        AdMeta.saveCache("hello", "en", "de", "hallo")

        val cached = AdMeta.loadCached("hello", "fr")!!
        assertEquals("salut", cached.text)
        assertEquals("en", cached.lang)
        assertEquals("hallo", AdMeta.loadCached("hello", "de")!!.text)
        // Nothing was saved for "es", so the lookup gives null rather than a record of another
        // language.
        assertNull(AdMeta.loadCached("hello", "es"))
    }

    @Test
    fun aServerTranslationIsCachedAndAFailedOneIsNot() = runBlocking {
        val done = AdMeta.translateWith("good night", "en", "it", false, 0, 1)
        // A blank text is the failing case. The test expects index 1 here and index 0 for the
        // served translation.
        val failed = AdMeta.translateWith("  ", "en", "it", false, 0, 1)

        assertEquals(0, done.index)
        // The server's answer shows the target language in brackets before the text, and that
        // answer is what got cached.
        assertEquals("[it] good night", AdMeta.loadCached("good night", "it")!!.text)
        assertEquals(1, failed.index)
        assertNull(AdMeta.loadCached("  ", "it"))
    }
}
