package com.ai.language.open.translate.ui.history

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.translate.FileSettings
import app.ui.touch.SlideDragCallback
import com.ai.language.open.translate.db.TranslateDB
import com.ai.language.open.translate.start.AppDriver
import com.ai.language.open.translate.start.io
import com.ai.language.open.translate.ui.favorite.FavoriteActivity
import com.ai.language.open.translate.ui.widget.SlidingLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.BackendStandIn

/**
 * Translations kept in the history and favourites: two texts translated on the text screen, one
 * favourited, the app started again; the two screens list them, a row slid away is deleted, and
 * "clear all" empties the favourites once confirmed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HistoryFavoritesJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            BackendStandIn.startForApp()
        }
    }

    private fun rows(driver: AppDriver, listId: String): List<String> {
        val list = driver.find(listId) as? RecyclerView ?: error("no $listId\n" + driver.screen())
        return (0 until list.childCount).map { i ->
            (list.getChildAt(i).findViewById<TextView>(com.ai.language.open.translate.R.id.sliding_panel_content)).text.toString()
        }
    }

    /** The row's own slide-finished step, as when the user slides it fully open. */
    private fun slideAway(driver: AppDriver, listId: String, index: Int) {
        val row = (driver.find(listId) as RecyclerView).getChildAt(index) as SlidingLayout
        row.slidingFlag = false
        SlideDragCallback(row).onViewDragStateChanged(0)
    }

    @Test
    fun translationsAndAFavouriteOutliveARestartAndCanBeDeleted() {
        // A fresh install: the database is this test's app's (an earlier test's instance is static).
        TranslateDB.instance?.close()
        TranslateDB.instance = null
        FileSettings.changeSourceLanguage("en")
        FileSettings.changeTargetLanguage("fr")
        val first = AppDriver().openTextScreen()
        first.type("input_edit_text", "good morning").tap("status_text").awaitText("error_text", "[fr] good morning")
            .type("input_edit_text", "thank you").tap("status_text").awaitText("error_text", "[fr] thank you")
            .tap("icon_edit")
        // Kept as a favourite (Room refuses the main thread).
        assertTrue(first.waitUntil { io { TranslateDB.getInstance().getHistoryDao().getAll() }.any { it.sourceText == "thank you" } })

        // Started again on the same install: the screen is left, the database opened anew from its file.
        first.top!!.finish()
        first.settle()
        TranslateDB.instance?.close()
        TranslateDB.instance = null
        val driver = AppDriver().openTextScreen().tap("icon_history")

        assertTrue(driver.screen(), driver.waitUntil { top is TransHistoryActivity && rows(this, "recycler_list").size == 2 })
        assertEquals(listOf("thank you", "good morning"), rows(driver, "recycler_list"))

        slideAway(driver, "recycler_list", 1)
        val history = TranslateDB.getInstance().historyDao()
        assertTrue(driver.waitUntil { io { history.findLatest("good morning", "fr") } == null })
        assertEquals("thank you", io { history.findLatest("thank you", "fr") }!!.bsrc)

        driver.start(Intent(driver.top, FavoriteActivity::class.java))
        assertTrue(driver.screen(), driver.waitUntil { find("recycler_view") != null && rows(this, "recycler_view").isNotEmpty() })
        assertEquals(listOf("thank you"), rows(driver, "recycler_view"))

        driver.tap("subtitle_view").tap("OK")
        assertTrue(driver.waitUntil { io { TranslateDB.getInstance().getHistoryDao().getAll() }.isEmpty() })
    }
}
