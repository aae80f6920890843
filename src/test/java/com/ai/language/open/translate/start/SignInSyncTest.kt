package com.ai.language.open.translate.start

import android.accounts.Account
import android.content.Intent
import android.content.SyncResult
import android.os.Bundle
import app.data2.UserSession
import app.favorite.sync.SyncAdapter
import app.util2.TranslateRequest
import com.ai.language.open.translate.db.TranslateDB
import com.ai.language.open.translate.ui.login.SyncActivity
import com.ai.language.open.translate.ui.setting.SettingsActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.BackendStandIn

/**
 * Settings -> sign in (the sign-in stand-in's placeholder account) -> the account screen, whose sync
 * sends the local favourites to the stand-in backend and brings the ones stored there only into
 * table f; the sync adapter's onPerformSync runs the same sync; signing out clears the account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SignInSyncTest {
    companion object {
        lateinit var server: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = BackendStandIn.startForApp()
        }
    }

    private val dao get() = TranslateDB.getInstance().getHistoryDao()

    /** A fresh install: the database is this test's app's (an earlier test's instance is static). */
    @Before
    fun freshDatabase() {
        TranslateDB.instance?.close()
        TranslateDB.instance = null
    }

    /** Off the main thread, as the app's own database work and the sync framework's thread run. */
    private fun <T> off(block: () -> T): T {
        var result: Result<T>? = null
        Thread { result = runCatching(block) }.apply { start(); join() }
        return result!!.getOrThrow()
    }

    private fun local(text: String) = TranslateRequest().apply {
        sourceText = text; targetText = "$text (es)"; fromLang = "en"; toLang = "es"
    }

    private fun remote(uuid: String, text: String, deleted: Int) = JsonObject().apply {
        addProperty("uuid", uuid); addProperty("delete_flag", deleted)
        addProperty("from_lang", "en"); addProperty("to_lang", "es")
        addProperty("from_text", text); addProperty("to_text", "$text (es)")
        addProperty("collect_time", System.currentTimeMillis())
    }

    private fun signIn(): AppDriver {
        val app = RuntimeEnvironment.getApplication()
        val driver = AppDriver().startInner(Intent().setClassName(app, SettingsActivity::class.java.name))
        driver.tap("Account and sync").tap("Sign in with Google")
        assertTrue(driver.screen(), driver.waitUntil { top is SyncActivity && find("Placeholder Account") != null })
        driver.find("Close")?.let { driver.tap("Close") }
        return driver
    }

    @Test
    fun signInSyncBothWaysAndSignOut() {
        off { dao.insert(listOf(local("good morning"), local("thank you"))) }
        val driver = signIn()
        val user = UserSession.getUserId()
        server.storeFavourite(user, remote("from-another-device", "see you", 0))

        driver.tap("Sync favourites")
        val stored = { server.favourites(user).map { it.get("from_text").asString } }
        assertTrue(stored().toString(), driver.waitUntil { stored().containsAll(listOf("good morning", "thank you", "see you")) })
        assertTrue(driver.waitUntil { off { dao.getAll() }.any { it.uuid == "from-another-device" && it.sourceText == "see you" } })

        assertNotEquals(0, UserSession.getUserType())
        driver.tap("Sign out")
        // The stored account goes back to a guest: no token, user type 0.
        assertTrue(driver.waitUntil { UserSession.getToken() == "" })
        assertEquals(0, UserSession.getUserType())
    }

    /** The merge rules, through the sync adapter: a remote deletion is not brought in, a known uuid not twice. */
    @Test
    fun onPerformSyncMergesAsTheScreenDoes() {
        signIn()
        val user = UserSession.getUserId()
        server.storeFavourite(user, remote("kept", "hello", 0))
        server.storeFavourite(user, remote("deleted-there", "bye", 1))
        val adapter = SyncAdapter(RuntimeEnvironment.getApplication())
        off { repeat(2) { adapter.onPerformSync(Account("Placeholder Account", "com.google"), Bundle(), "", null, SyncResult()) } }

        val rows = off { dao.getAll() }
        assertEquals(1, rows.count { it.uuid == "kept" })
        assertTrue(rows.none { it.uuid == "deleted-there" })
    }
}
