package com.ai.language.open.translate.ui.news

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.NewsItem
import com.ai.language.open.translate.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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

    private fun AppDriver.model() = (top as NewsListActivity).viewModel

    private fun AppDriver.items() = model().items.value!!.filterIsInstance<NewsItem>()

    @Test
    fun settingsNewsEntryOpensTheFirstPageWithTodayInHistory() {
        val driver = AppDriver().launch().waitFor(4000).tap("Allow").waitFor(15000)
        if (driver.find("Close") != null) driver.tap("Close").waitFor(3000)
        driver.tap("icon_one").waitFor(1000).tap("News").waitFor(3000)
        assertTrue(driver.screen(), driver.top is NewsListActivity)
        assertEquals(1, driver.model().headerItems.value!!.size)
        assertEquals(10, driver.items().size)
    }

    @Test
    fun afterTheLastPageNothingMoreIsLoaded() {
        val driver = news()
        driver.model().loadHistory(true, null)
        driver.waitFor(1500)
        assertEquals(12, driver.items().size)
        driver.model().loadHistory(true, null)
        driver.waitFor(1500)
        assertEquals(12, driver.items().size)
        assertEquals(false, driver.model().footer.value)
    }

    @Test
    fun anOpenedItemLoadsItsPageAndReadsAsRead() {
        val driver = news().tap("City library opens a language corner").waitFor(1000)
        val web: WebView = (driver.top as NewsDetailActivity).binding.webView
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.endsWith("/news/1001"))
        driver.back().waitFor(500)
        assertTrue(driver.items()[0].isRead)
        assertTrue(!driver.items()[1].isRead)
    }

    @Test
    fun doneWithTheSameNewsLanguageKeepsTheList() {
        val driver = news()
        val loaded = driver.model().items.value
        driver.tap("menu_icon").waitFor(500).tap("back").waitFor(1500)
        assertTrue(driver.screen(), driver.top is NewsListActivity)
        assertSame(loaded, driver.model().items.value)
    }
}
