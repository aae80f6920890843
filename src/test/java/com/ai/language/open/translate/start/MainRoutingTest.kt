package com.ai.language.open.translate.start

import android.content.Intent
import android.net.Uri
import com.ai.language.open.translate.ui.conversation.ConversationActivity
import com.ai.language.open.translate.ui.file.FileTransSelectActivity
import com.ai.language.open.translate.ui.main.MainActivity
import com.ai.language.open.translate.ui.news.NewsDetailActivity
import com.ai.language.open.translate.ui.phrase.PhaseActivity
import com.ai.language.open.translate.ui.phrase.PhaseListActivity
import com.ai.language.open.translate.ui.setting.SettingsActivity
import com.ai.language.open.translate.ui.trans.TextTransActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home screen's routing of the modes widgets, shortcuts and pushes send (INTENT_MODE, INTENT_DATA, INTENT_FROM). */
@RunWith(RobolectricTestRunner::class)
class MainRoutingTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            server.BackendStandIn.startForApp()
        }
    }

    /**
     * Returns the forwarded intent, or null when MainActivity started nothing but itself; the
     * tests' !! then fail at that call.
     */
    private fun route(configure: Intent.() -> Unit): Intent? {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, MainActivity::class.java).apply(configure)
        // Opened by the app itself (no open ad for a return from the background).
        com.ai.language.open.translate.app.BaseApplication.isForeground = true
        // setup() drives the activity up to resumed, so routing done in any of those lifecycle
        // steps has run before the queue is read.
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // The sequence ends at the first null, so the queue is emptied; the next route call in the
        // same test then sees only its own intents.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        return started.firstOrNull { it.component?.className != MainActivity::class.java.name }
    }

    @Test
    fun eachModeOpensItsScreen() {
        val text = route { putExtra("INTENT_MODE", 1); putExtra("INTENT_DATA", "good morning") }!!
        assertEquals(TextTransActivity::class.java.name, text.component!!.className)
        assertEquals("good morning", text.getStringExtra("KEY_PRE_INPUT"))
        assertTrue(text.getBooleanExtra("KEY_AUTO_TRANS", false))

        // Here INTENT_FROM is passed on as the int 6 under KEY_FROM.
        val conversation = route { putExtra("INTENT_MODE", 3); putExtra("INTENT_FROM", 6) }!!
        assertEquals(ConversationActivity::class.java.name, conversation.component!!.className)
        assertEquals(6, conversation.getIntExtra("KEY_FROM", 0))

        assertEquals(SettingsActivity::class.java.name, route { putExtra("INTENT_MODE", 4) }!!.component!!.className)

        // Mode 5 sends the same INTENT_FROM 6 on as the string "widget", not as the int.
        val voice = route { putExtra("INTENT_MODE", 5); putExtra("INTENT_FROM", 6) }!!
        assertTrue(voice.getBooleanExtra("KEY_START_LISTEN", false))
        assertEquals("widget", voice.getStringExtra("KEY_FROM"))

        val news = route { putExtra("INTENT_MODE", 6); putExtra("INTENT_DATA", "https://news.example/1") }!!
        assertEquals(NewsDetailActivity::class.java.name, news.component!!.className)
        assertEquals("https://news.example/1", news.getStringExtra("vwBszfKdqA"))

        assertEquals(PhaseActivity::class.java.name, route { putExtra("INTENT_MODE", 8) }!!.component!!.className)
        assertEquals(PhaseListActivity::class.java.name, route { putExtra("INTENT_MODE", 9) }!!.component!!.className)
    }

    @Test
    fun aFileTakesPriorityOverTheMode() {
        // The intent carries both a document with its type and mode 4 (settings); the file screen
        // must win and keep the type.
        val file = route {
            setDataAndType(Uri.parse("content://docs/report.pdf"), "application/pdf")
            putExtra("INTENT_MODE", 4)
        }!!
        assertEquals(FileTransSelectActivity::class.java.name, file.component!!.className)
        assertEquals("application/pdf", file.type)
    }
}
