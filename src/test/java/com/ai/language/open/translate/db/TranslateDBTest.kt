/*
 * Exercises translate.db through its DAOs. The tests cover favourites that outlive a reopen, the
 * delete job, clearing favourites for the next sync, the start job's pruning of sent events, and
 * the order of conversation rows. open() builds the database and sets TranslateDB.instance, so app
 * code a test runs (deleteTranslationCoroutine, ClearTranslateCache) works on the same database.
 * close() after each test closes it and clears the instance. runJob runs a suspend job on
 * Dispatchers.IO while idling the main looper, so main-thread work the job posts can run.
 */
package com.ai.language.open.translate.db

import android.os.Looper
import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import app.speech.deleteTranslationCoroutine
import app.startup2.ClearTranslateCache
import app.util2.PendingEvent
import app.util2.TranslateRequest
import app.util2.TranslationRecord
import com.google.firebase.messaging.s_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@OptIn(ExperimentalCoroutinesApi::class)
class TranslateDBTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Opens translate.db the way AppHelper builds it (queries allowed on the test thread). */
    private fun open(): TranslateDB =
        Room.databaseBuilder(app, TranslateDB::class.java, "translate.db").allowMainThreadQueries().build()
            .also { TranslateDB.instance = it }

    @After
    fun close() {
        TranslateDB.instance?.close()
        TranslateDB.instance = null
    }

    /** Runs a job off the main thread, as the app does, letting its main-thread steps run. */
    private fun runJob(job: suspend () -> Unit) {
        // async on Dispatchers.IO keeps the job off the test thread, which is the main thread
        // here.
        val running = CoroutineScope(Dispatchers.IO).async { job() }
        // The main looper only advances when idled, so a job waiting on main-thread work would
        // never complete without this loop.
        while (!running.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
        }
        // getCompleted rethrows any exception the job ended with, so a failing job fails the test.
        running.getCompleted()
    }

    /**
     * Builds an en→fr record whose target text is "[fr] " plus the source, e.g. "[fr] thank you".
     */
    private fun favourite(text: String) = TranslateRequest().apply {
        sourceText = text
        targetText = "[fr] $text"
        fromLang = "en"
        toLang = "fr"
    }

    @Test
    fun favouriteIsStillThereAfterTheFileIsOpenedAgain() {
        val id = open().getHistoryDao().insert(favourite("good morning"))
        // The first instance is closed here, so the find below reads a newly built database on the
        // same file: the row must have been written to it.
        close()

        val found = open().getHistoryDao().find("good morning", "en", "fr")

        // The same id shows it is the very row inserted, not a copy.
        assertEquals(id, found!!.id)
        assertEquals("[fr] good morning", found.targetText)
    }

    @Test
    fun deleteJobRemovesTheFavouriteOfThatTextAndPair() {
        val dao = open().getHistoryDao()
        dao.insert(favourite("thank you"))
        dao.insert(favourite("good night"))

        // A newly built request with the same text and pair is passed, not the inserted row, so
        // the delete matches rows by text and language pair.
        runJob { deleteTranslationCoroutine(favourite("thank you")) }

        assertNull(dao.find("thank you", "en", "fr"))
        assertEquals(listOf("good night"), dao.getAll().map { it.sourceText })
    }

    @Test
    fun clearedFavouritesLeaveTheListButGoToTheNextSync() {
        val dao = open().getHistoryDao() as s_2
        dao.insert(favourite("one"))
        dao.insert(favourite("two").apply { collectTime = 100L })
        // What clearing all favourites does: the clear statement with the current time.
        val statement = dao.clearStatement.acquire()
        // 500 is bound as the current time, and it comes back below as the cleared rows'
        // collectTime. acquire and release are paired so the DAO can reuse the statement.
        statement.bindLong(1, 500L)
        statement.executeUpdateDelete()
        dao.clearStatement.release(statement)
        dao.insert(favourite("three"))
        dao.insert(favourite("synced at 300").apply { collectTime = 300L })

        // getAll leaves out the rows the clear marked, so only the two later inserts are listed.
        assertEquals(listOf("synced at 300", "three"), dao.getAll().map { it.sourceText })
        val sent = dao.getNewFavorites(400L, 2L, 0) + dao.getNewFavorites(400L, 2L, 1)
        // The two calls together send the cleared rows "one" and "two" with deleteFlag 1 and
        // collectTime 500, and "three" unflagged with collectTime -1. "synced at 300" is not sent.
        assertEquals(listOf("one", "two", "three"), sent.map { it.sourceText })
        assertEquals(listOf(1, 1, 0), sent.map { it.deleteFlag })
        assertEquals(listOf(500L, 500L, -1L), sent.map { it.collectTime })
    }

    @Test
    fun startClearsSentEventsAndKeepsWaitingOnes() {
        val dao = open().getSettingDao()
        for (content in listOf("""{"e":"open"}""", """{"e":"translate"}""")) {
            dao.insertAdapter.insert(PendingEvent().apply { this.content = content })
        }
        // The upload takes the waiting events and marks the first one as sent.
        val waiting = dao.getAll()
        waiting[0].post = 1
        // After this update, getAll no longer lists the sent event.
        dao.update(listOf(waiting[0]))
        assertEquals(listOf("""{"e":"translate"}"""), dao.getAll().map { it.content })

        // The start job is run directly on the test thread.
        ClearTranslateCache(null).invokeSuspend(Unit)

        // Reading the table directly, not through getAll, also shows sent rows, so an empty result
        // for them proves the sent event was deleted and not just hidden.
        val cursor = dao.database.query(RoomSQLiteQuery.acquire("select b from r", 0))
        // generateSequence stops at the first null, which is when the cursor has no more rows.
        val left = generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList()
        cursor.close()
        assertEquals(listOf("""{"e":"translate"}"""), left)
    }

    @Test
    fun conversationComesBackInTheOrderItWasSaid() {
        val dao = open().getPhraseDao() as dao.SettingDao
        val said = listOf("hello" to 0, "bonjour" to 1, "how are you" to 0)
        for ((text, type) in said) {
            dao.insertAdapter.insertAndReturnId(TranslationRecord().apply {
                this.type = type
                // Type 0 rows go en→fr and type 1 rows go fr→en, as in a two-way conversation.
                fromLang = if (type == 0) "en" else "fr"
                toLang = if (type == 0) "fr" else "en"
                this.text = text
                translation = "<$text>"
            })
        }

        // Rows are read in ascending order of column a. The assertion below shows columns 4, 1, 2
        // and 5 hold text, type, fromLang and translation.
        val cursor = dao.database.query(RoomSQLiteQuery.acquire("select * from c order by a asc", 0))
        val rows = generateSequence {
            if (cursor.moveToNext()) listOf(cursor.getString(4), cursor.getInt(1), cursor.getString(2), cursor.getString(5))
            else null
        }.toList()
        cursor.close()
        assertEquals(
            listOf(
                listOf("hello", 0, "en", "<hello>"),
                listOf("bonjour", 1, "fr", "<bonjour>"),
                listOf("how are you", 0, "en", "<how are you>"),
            ),
            rows
        )
    }
}
