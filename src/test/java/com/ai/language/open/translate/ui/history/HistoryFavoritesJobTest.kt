package com.ai.language.open.translate.ui.history

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.translate.FileSettings
import app.ui.touch.SlideDragCallback
import com.ai.language.open.translate.db.TranslateDB
import com.ai.language.open.translate.start.AppDriver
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
        val list = driver.find(listId) as RecyclerView
        return (0 until list.childCount).map { i ->
            (list.getChildAt(i).findViewById<TextView>(com.ai.language.open.translate.R.id.sliding_panel_content)).text.toString()
        }
    }

    /** The row's own slide-finished step, as when the user slides it fully open. */
    private fun slideAway(driver: AppDriver, listId: String, index: Int) {
        val row = (driver.find(listId) as RecyclerView).getChildAt(index) as SlidingLayout
        row.slidingFlag = false
        SlideDragCallback(row).onViewDragStateChanged(0)
        driver.waitFor(1000)
    }

    @Test
    fun translationsAndAFavouriteOutliveARestartAndCanBeDeleted() {
        val first = AppDriver().launch().waitFor(3000)
        FileSettings.changeSourceLanguage("en")
        FileSettings.changeTargetLanguage("fr")
        first.tap("content_layout").waitFor(500)
            .type("input_edit_text", "good morning").tap("status_text").waitFor(3000)
            .type("input_edit_text", "thank you").tap("status_text").waitFor(3000)
            .tap("icon_edit").waitFor(1000)

        // Started again on the same install: the database is opened anew from its file.
        TranslateDB.instance?.close()
        TranslateDB.instance = null
        val driver = AppDriver().launch().waitFor(3000).tap("content_layout").waitFor(500)
            .tap("icon_history").waitFor(1500)

        assertTrue(driver.top is TransHistoryActivity)
        assertEquals(listOf("thank you", "good morning"), rows(driver, "recycler_list"))

        slideAway(driver, "recycler_list", 1)
        val history = TranslateDB.getInstance().historyDao()
        assertEquals("thank you", history.findLatest("thank you", "fr")!!.bsrc)
        assertEquals(null, history.findLatest("good morning", "fr"))

        driver.start(android.content.Intent(driver.top, FavoriteActivity::class.java)).waitFor(1500)
        assertEquals(listOf("thank you"), rows(driver, "recycler_view"))

        driver.tap("subtitle_view").tap("Confirm").waitFor(1000)
        assertEquals(0, TranslateDB.getInstance().getHistoryDao().getAll().size)
    }
}
