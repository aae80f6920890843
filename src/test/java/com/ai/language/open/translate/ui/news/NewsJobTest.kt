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
            // Started once for the class, before any screen asks for news.
            BackendStandIn.startForApp()
        }
    }

    /** The news list, opened as the settings screen opens it. */
    private fun news(): AppDriver {
        val driver = AppDriver().startInner(Intent(RuntimeEnvironment.getApplication(), NewsListActivity::class.java))
        assertTrue(driver.screen(), driver.waitUntil { top is NewsListActivity })
        // The screen asks for a permission as it opens; it is granted after the layout settles.
        driver.settle().answerPermission(true)
        // A test reads the list only once both the loaded items and the header row are present.
        assertTrue(driver.screen(), driver.waitUntil { model().items.value?.isNotEmpty() == true && find("Today in history") != null })
        return driver
    }

    /** Every title the list holds, scrolling through it (the footer loads the next page at the end). */
    private fun titles(driver: AppDriver): List<String> {
        val list = driver.find("recycler_view") as RecyclerView
        val seen = LinkedHashSet<String>()
        // The next adapter position to scroll to.
        var i = 0
        while (true) {
            // At the end the footer asks for the next page: it comes, or the list has no more.
            if (i >= list.adapter!!.itemCount) driver.waitUntil { i < list.adapter!!.itemCount || model().footer.value == false }
            // Still at the end after the wait, so the list is complete.
            if (i >= list.adapter!!.itemCount) break
            list.scrollToPosition(i++)
            driver.settle()
            // Only rows shown on screen are read; the set keeps first-seen order and drops repeats
            // as rows are recycled.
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
        // Empty titles are left out, leaving exactly the items of both pages.
        assertEquals(12, all.count { it.isNotEmpty() })

        (driver.find("recycler_view") as RecyclerView).scrollToPosition(0)
        // settle lays out the first rows again before the tap.
        driver.settle().tap("City library opens a language corner")
        assertTrue(driver.waitUntil { top is NewsDetailActivity })

        // Back on the list, detail_view opens the today-in-history events.
        driver.back().tap("detail_view")
        assertTrue(driver.screen(), driver.waitUntil { top is TodayHistoryListActivity })
        driver.tap("First powered flight")
        assertTrue(driver.waitUntil { top is TodayHistoryDetailActivity &&
            find("The Wright brothers flew their Flyer for 12 seconds near Kitty Hawk.") != null })
    }

    @Test
    fun anotherNewsLanguageReloadsTheListInIt() {
        val driver = news().tap("menu_icon")
        assertTrue(driver.waitUntil { top is NewsLanguageSelectActivity })

        // Choosing Spanish and leaving the chooser should reload the list.
        driver.tap("Español").tap("back")

        assertTrue(driver.screen(), driver.waitUntil { top is NewsListActivity && find("La biblioteca abre un rincón de idiomas") != null })
        // The English title is gone, so the list was replaced rather than added to.
        assertNull(driver.find("City library opens a language corner"))
    }

    /**
     * The cast fails unless the list is on top, which is why callers check top first.
     */
    private fun AppDriver.model() = (top as NewsListActivity).viewModel

    /**
     * Keeps only NewsItem entries, dropping entries of other types.
     */
    private fun AppDriver.items() = model().items.value!!.filterIsInstance<NewsItem>()

    @Test
    fun settingsNewsEntryOpensTheFirstPageWithTodayInHistory() {
        val driver = AppDriver().launchToHome().tap("icon_one").tap("News")
        assertTrue(driver.screen(), driver.waitUntil { top is NewsListActivity && model().items.value?.isNotEmpty() == true })
        // The first page: ten items under today's history.
        assertTrue(driver.screen(), driver.waitUntil { items().size == 10 })
        assertEquals(1, driver.model().headerItems.value!!.size)
    }

    @Test
    fun afterTheLastPageNothingMoreIsLoaded() {
        val driver = news()
        // The first call brings the second page, giving 12 items; the second finds nothing more,
        // so the footer turns false and the count stays 12.
        driver.model().loadHistory(true, null)
        assertTrue(driver.waitUntil { items().size == 12 })
        driver.model().loadHistory(true, null)
        assertTrue(driver.waitUntil { model().footer.value == false })
        assertEquals(12, driver.items().size)
    }

    @Test
    fun anOpenedItemLoadsItsPageAndReadsAsRead() {
        val driver = news().tap("City library opens a language corner")
        // Waits until the web view shadow records a loaded address.
        assertTrue(driver.waitUntil { (top as? NewsDetailActivity)?.binding?.webView?.let { shadowOf(it).lastLoadedUrl } != null })
        val web: WebView = (driver.top as NewsDetailActivity).binding.webView
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.endsWith("/news/1001"))
        driver.back()
        // Only the opened first item is marked read; the second is untouched.
        assertTrue(driver.waitUntil { top is NewsListActivity && items()[0].isRead })
        assertTrue(!driver.items()[1].isRead)
    }

    @Test
    fun doneWithTheSameNewsLanguageKeepsTheList() {
        val driver = news()
        val loaded = driver.model().items.value
        driver.tap("menu_icon")
        assertTrue(driver.waitUntil { top is NewsLanguageSelectActivity })
        driver.tap("back")
        assertTrue(driver.screen(), driver.waitUntil { top is NewsListActivity })
        driver.settle()
        // The same list instance, so returning without a change did not reload.
        assertSame(loaded, driver.model().items.value)
    }
}
