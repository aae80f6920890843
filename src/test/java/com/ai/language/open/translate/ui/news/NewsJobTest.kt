package com.ai.language.open.translate.ui.news

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ai.language.open.translate.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.BackendStandIn

/**
 * News as a user reads it, from the stand-in server's data: the first page with today in history
 * on top, the next page at the end of the list, an item's page, today in history's events, and
 * the list reloaded in another news language.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NewsJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            BackendStandIn.startForApp()
        }
    }

    /** The news list, opened as the settings screen opens it. */
    private fun news(): AppDriver {
        val driver = AppDriver().start(Intent(RuntimeEnvironment.getApplication(), NewsListActivity::class.java))
        return driver.answerPermission(true).waitFor(1500)
    }

    /** Every title the list holds, scrolling through it (the footer loads the next page at the end). */
    private fun titles(driver: AppDriver): List<String> {
        val list = driver.find("recycler_view") as RecyclerView
        val seen = LinkedHashSet<String>()
        var i = 0
        while (i < list.adapter!!.itemCount) {
            list.scrollToPosition(i++)
            driver.waitFor(100)
            for (c in 0 until list.childCount) {
                list.getChildAt(c).findViewById<TextView>(com.ai.language.open.translate.R.id.titleText)
                    ?.let { if (it.isShown) seen.add(it.text.toString()) }
            }
        }
        return seen.toList()
    }

    @Test
    fun theFirstPageAndTodayInHistoryThenTheNextPageAnItemAndTheEvents() {
        val driver = news()
        assertNotNull(driver.screen(), driver.find("Today in history"))
        assertNotNull(driver.find("City library opens a language corner"))
        assertNull(driver.find("Local choir records its first album"))

        // Scrolled to its end, the list loads the second page (the 11th and 12th items).
        val all = titles(driver)
        assertTrue(all.toString(), "Local choir records its first album" in all)
        assertEquals(12, all.count { it.isNotEmpty() })

        (driver.find("recycler_view") as RecyclerView).scrollToPosition(0)
        driver.waitFor(300).tap("City library opens a language corner").waitFor(500)
        assertTrue(driver.top is NewsDetailActivity)

        driver.back().waitFor(300).tap("detail_view").waitFor(1500)
        assertTrue(driver.screen(), driver.top is TodayHistoryListActivity)
        driver.tap("First powered flight").waitFor(1500)
        assertTrue(driver.top is TodayHistoryDetailActivity)
        assertNotNull(driver.find("The Wright brothers flew their Flyer for 12 seconds near Kitty Hawk."))
    }

    @Test
    fun anotherNewsLanguageReloadsTheListInIt() {
        val driver = news().tap("menu_icon").waitFor(500)
        assertTrue(driver.top is NewsLanguageSelectActivity)

        driver.tap("Español").tap("back").waitFor(1500)

        assertTrue(driver.screen(), driver.top is NewsListActivity)
        assertNotNull(driver.screen(), driver.find("La biblioteca abre un rincón de idiomas"))
        assertNull(driver.find("City library opens a language corner"))
    }
}
