package com.ai.language.open.translate.ui.news

import android.content.Intent
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.language2.LanguageManager
import app.util2.NewsItem
import com.ai.language.open.translate.db.TranslateDB
import com.ai.language.open.translate.start.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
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

/** News and today in history as a user runs them (AppDriver), fed by the stand-in backend's data files. */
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

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun closeDatabase() {
        TranslateDB.instance?.close()
        TranslateDB.instance = null
    }

    private fun AppDriver.news() = (top as NewsListActivity).viewModel

    /** The news titles the list holds, in order. */
    private fun AppDriver.titles() = news().items.value!!.filterIsInstance<NewsItem>().map { it.title }

    /** Scrolls the news list to its last row, as a user's fling to the end does. */
    private fun AppDriver.scrollToEnd(): AppDriver {
        val list = find("recycler_view") as RecyclerView
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        return waitFor(3000)
    }

    @Test
    fun settingsNewsPagesOpensAnItemAndTodayInHistory() {
        val driver = AppDriver().launch().waitFor(4000).tap("Allow").waitFor(15000)
        if (driver.find("Close") != null) driver.tap("Close").waitFor(3000)
        driver.tap("icon_one").waitFor(1000).tap("News").waitFor(3000)
        assertTrue(driver.screen(), driver.top is NewsListActivity)
        assertEquals(1, driver.news().headerItems.value!!.size)
        assertTrue(driver.screen(), driver.find("Today in history") != null)
        assertEquals(10, driver.titles().size)
        assertEquals("City library opens a language corner", driver.titles()[0])

        driver.scrollToEnd()
        assertEquals(12, driver.titles().size)
        assertEquals("Local choir records its first album", driver.titles()[11])
        // The page after the last one is empty: the list stays and the footer says there is no more.
        driver.scrollToEnd()
        assertEquals(12, driver.titles().size)
        assertEquals(false, driver.news().footer.value)

        (driver.find("recycler_view") as RecyclerView).scrollToPosition(0)
        driver.waitFor(500).tap("City library opens a language corner").waitFor(1000)
        assertTrue(driver.screen(), driver.top is NewsDetailActivity)
        val web: WebView = (driver.top as NewsDetailActivity).binding.webView
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.endsWith("/news/1001"))

        // Back on the list, the opened item reads as read.
        driver.back().waitFor(1000)
        assertTrue(driver.news().items.value!!.filterIsInstance<NewsItem>()[0].isRead)
        driver.tap("More").waitFor(3000)
        assertTrue(driver.screen(), driver.top is TodayHistoryListActivity)
        driver.tap("First powered flight").waitFor(2000)
        assertTrue(driver.screen(), driver.top is TodayHistoryDetailActivity)
        assertTrue(driver.screen(), driver.find("The Wright brothers flew their Flyer for 12 seconds near Kitty Hawk.") != null)
    }

    @Test
    fun choosingAnotherNewsLanguageReloadsTheListInIt() {
        val driver = AppDriver().start(Intent(app, NewsListActivity::class.java)).waitFor(3000)
        assertEquals("City library opens a language corner", driver.titles()[0])
        // Done with the same language keeps the list as it is.
        val loaded = driver.news().items.value
        driver.tap("menu_icon").waitFor(1000).tap("Done").waitFor(2000)
        assertSame(loaded, driver.news().items.value)

        driver.tap("menu_icon").waitFor(1000)
        assertTrue(driver.screen(), driver.top is NewsLanguageSelectActivity)
        driver.tap("Español").waitFor(500).tap("Done").waitFor(3000)

        assertTrue(driver.screen(), driver.top is NewsListActivity)
        assertEquals("es", LanguageManager.getSelectedNewsLanguage())
        assertEquals(listOf("La biblioteca abre un rincón de idiomas", "Vuelven los trenes nocturnos a la costa"), driver.titles())
    }
}
