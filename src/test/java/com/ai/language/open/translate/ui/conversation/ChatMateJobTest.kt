package com.ai.language.open.translate.ui.conversation

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import app.chat.ChatViewModel
import app.chat.DirectionItem
import app.chat.ResultItem
import app.chat.TextItem
import app.translate.FileSettings
import app.translate.PrefStore
import com.ai.language.open.translate.start.AppDriver
import com.ai.language.open.translate.ui.discount.DiscountMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.BackendStandIn

/** The AI chat as a user runs it (AppDriver), against the stand-in backend's chat robot. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ChatMateJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            BackendStandIn.startForApp()
        }

        /**
         * The view name of the message input; send() types into it before tapping Send.
         */
        const val FIELD = "layout_header_toolbar_left_text"
        /** The stand-in server's free questions per chat session. */
        const val FREE_QUESTIONS = 5
    }

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Puts true into PrefStore before the activity starts. It then waits for a first message, so
     * that later counts start from the opening state and not from an empty list.
     */
    private fun chat(): AppDriver {
        FileSettings.changeTargetLanguage("es")
        PrefStore.put(true, "EZtDQXGtnJ")
        val driver = AppDriver().startInner(Intent(app, ChatMateActivity::class.java))
        assertTrue(driver.screen(), driver.waitUntil { messages.isNotEmpty() })
        return driver
    }

    /** Sends [text]; while the chat is open, the robot's reply (or the lock) is awaited. */
    private fun AppDriver.send(text: String): AppDriver {
        // These counts are taken before sending, and the wait compares against them. A blank text,
        // or a chat that is already locked, gets no reply, so send() then only settles.
        val replies = messages.count { it is DirectionItem }
        val locked = messages.any { it is TextItem }
        type(FIELD, text).tap("Send")
        if (text.isNotBlank() && !locked) {
            assertTrue(screen(), waitUntil { messages.count { it is DirectionItem } > replies || messages.any { it is TextItem } })
        }
        return settle()
    }

    /**
     * Gives an empty list while the top activity is not the chat or the LiveData holds no value
     * yet, so counts stay valid during screen changes.
     */
    private val AppDriver.messages
        get() = (top as? ChatMateActivity)?.let { ChatMateActivity.getViewModel(it).messages.value }.orEmpty()

    @Test
    fun homeOpensTheGuideOnceThenTheChatAnswersEachMessage() {
        val driver = AppDriver().launchToHome()
        FileSettings.changeTargetLanguage("es")
        driver.tap("AI chat")
        assertTrue(driver.screen(), driver.waitUntil { top is ChatMateFirstGuideActivity })
        driver.tap("Next").tap("Start chatting")
        assertTrue(driver.screen(), driver.waitUntil { top is ChatMateActivity && messages.isNotEmpty() })
        // The first reply tip's hint, over the list until tapped.
        driver.find("Tap to see the reply in your language")?.let { driver.tap("Tap to see the reply in your language") }

        driver.send("hello")
        assertTrue(driver.screen(), driver.screen().contains("\"[es] hello\""))
        driver.send("how are you")
        val screen = driver.screen()
        assertTrue(screen, screen.contains("\"hello\"") && screen.contains("\"[es] how are you\""))

        driver.back()
        // If back left the chat on top, it is finished directly. The second "AI chat" tap must
        // then reach the chat itself, without the guide.
        if (driver.top is ChatMateActivity) driver.top!!.finish()
        driver.settle().tap("AI chat")
        assertTrue(driver.screen(), driver.waitUntil { top is ChatMateActivity })
    }

    @Test
    fun anEmptyMessageIsNotSent() {
        val driver = chat()
        val before = driver.messages.size
        driver.send("")
        assertEquals(before, driver.messages.size)
        assertTrue(driver.messages.none { it is ResultItem })
    }

    @Test
    fun pastTheFreeQuestionsTheChatIsLockedAndItsLinkOpensThePaywall() {
        val driver = chat()
        var sent = 0
        // Sends at most FREE_QUESTIONS + 1 messages (6 with 5 free) and stops as soon as a
        // TextItem shows the lock.
        while (driver.messages.none { it is TextItem } && sent < FREE_QUESTIONS + 1) {
            driver.send("question ${++sent}")
        }
        // drop(1) leaves out the first DirectionItem, so the assert needs at least two replies.
        val replies = driver.messages.filterIsInstance<DirectionItem>().drop(1)
        assertTrue(replies.isNotEmpty() && sent <= FREE_QUESTIONS + 1)
        assertTrue(driver.messages.last() is TextItem)

        // The hint's link goes to the paywall, opened from the chat's locked content (extra 8).
        val hint = driver.find("Upgrade to Premium to keep chatting with the AI.") as TextView
        val text = hint.text as Spanned
        // Calls the single ClickableSpan's onClick directly, as a tap on the linked words would.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(hint)
        assertTrue(driver.screen(), driver.waitUntil { top is DiscountMainActivity })
        // The default of -1 makes a missing extra fail the check instead of matching 8.
        assertEquals(8, driver.top!!.intent.getIntExtra("likenncuvshbcsa", -1))
        driver.top!!.finish()
        assertTrue(driver.waitUntil { top is ChatMateActivity })

        // Once locked, a new message is not sent: the subscription offer shows instead.
        val count = driver.messages.size
        // locked is true here, so send() waits for no reply and the message count must stay
        // unchanged.
        driver.send("one more")
        assertEquals(count, driver.messages.size)
    }
}
