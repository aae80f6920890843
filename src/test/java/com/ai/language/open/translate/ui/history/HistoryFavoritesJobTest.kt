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
        driver.waitFor(1000)
    }

    @Test
    fun translationsAndAFavouriteOutliveARestartAndCanBeDeleted() {
        // A fresh install: the database is this test's app's (an earlier test's instance is static).
        TranslateDB.instance?.close()
        TranslateDB.instance = null
        FileSettings.changeSourceLanguage("en")
        FileSettings.changeTargetLanguage("fr")
        val first = AppDriver().openTextScreen()
        first.type("input_edit_text", "good morning").tap("status_text").waitFor(6000)
            .type("input_edit_text", "thank you").tap("status_text").waitFor(6000)
            .tap("icon_edit").waitFor(1000)

        // Started again on the same install: the screen is left, the database opened anew from its file.
        first.top!!.finish()
        first.waitFor(300)
        TranslateDB.instance?.close()
        TranslateDB.instance = null
        val driver = AppDriver().openTextScreen().tap("icon_history").waitFor(1500)

        assertTrue(driver.screen(), driver.top is TransHistoryActivity)
        assertEquals(listOf("thank you", "good morning"), rows(driver, "recycler_list"))

        slideAway(driver, "recycler_list", 1)
        val history = TranslateDB.getInstance().historyDao()
        assertEquals("thank you", io { history.findLatest("thank you", "fr") }!!.bsrc)
        assertEquals(null, io { history.findLatest("good morning", "fr") })

        driver.start(Intent(driver.top, FavoriteActivity::class.java)).waitFor(1500)
        assertEquals(listOf("thank you"), rows(driver, "recycler_view"))

        driver.tap("subtitle_view").tap("OK").waitFor(1000)
        assertEquals(0, io { TranslateDB.getInstance().getHistoryDao().getAll() }.size)
    }
}
