/*
 * Runs UserSession and ConfigRepository under Robolectric against BackendStandIn, which is started
 * once for all tests. The tests cover a forced refresh that creates a session and then reuses it,
 * a favourite's round trip through addGathering and queryGathering, and recovery from a rejected
 * stored token, whose new session arrives asynchronously and is polled for.
 */
package app.data2

import app.translate.PrefStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendStandIn

/**
 * The session bootstrap through the app's own code (under BaseApplication, whose start chooses the
 * app's store), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class UserSessionTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            BackendStandIn.startForApp()
        }
    }

    @Test
    fun refreshUserStoresTheSessionAndTheUnpaidPower() = runBlocking {
        UserSession.refreshUser(forceRefresh = true)
        val token = UserSession.getToken()
        val userId = UserSession.getUserId()
        assertNotEquals("", token)
        assertTrue(userId > 0)
        // A -1 here would be the default, showing the key was never written; 0 means the refresh
        // stored it.
        assertEquals(0, PrefStore.getInt("zsgjwlti", -1))
        assertEquals(false, ConfigRepository.isSyncing)

        // The stored token is sent again, so the backend answers with the same user and session.
        UserSession.refreshUser(forceRefresh = true)
        assertEquals(userId, UserSession.getUserId())
        assertEquals(token, UserSession.getToken())
    }

    @Test
    fun aFavouriteAddedThroughTheClientComesBackFromQuery() = runBlocking {
        // The session is set up first, so the gathering calls are made as a known user.
        UserSession.refreshUser(forceRefresh = true)
        val record = TranslationRecord(0, "fav-1", "en", "de", 1000L, "Good night", "Gute Nacht")
        val added = ConfigRepository.apiService().addGathering(BatchCollectRequest(0L, listOf(record)))
        assertEquals(0, added.code)

        val page = ConfigRepository.apiService().queryGathering(PagedRequest(0L, 1)).data!!
        // single throws if no element has uuid fav-1, or if more than one does.
        val back = page.elements.single { it.uuid == "fav-1" }
        assertEquals("Gute Nacht", back.toText)
        assertEquals("de", back.toLang)
    }

    @Test
    fun aRejectedTokenIsClearedAndANewSessionFetched() = runBlocking {
        // A LoginResult carrying a passToken the backend does not know is put into PrefStore
        // before the refresh.
        val stale = LoginResult()
        stale.passToken = "no-such-session"
        PrefStore.put(stale, "uLjWRzsbfz")
        UserSession.refreshUser(forceRefresh = true)
        // The new session is asked for in the background (ResetTokenCoroutine).
        val deadline = System.currentTimeMillis() + 60_000
        // Polls every 20 ms for up to 60 seconds, until the token is neither empty nor the stale
        // one; if the deadline passes, the asserts below fail.
        while (UserSession.getToken().let { it.isEmpty() || it == "no-such-session" } &&
            System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertNotEquals("no-such-session", UserSession.getToken())
        assertNotEquals("", UserSession.getToken())
        assertTrue(UserSession.getUserId() > 0)
    }
}
