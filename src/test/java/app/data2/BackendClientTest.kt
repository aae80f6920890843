/*
 * Calls ConfigRepository's API against BackendStandIn, which is started once for the class. It
 * checks that convert echoes the input text tagged with the target language, and that a
 * Flow-returning call emits one unwrapped response.
 */
package app.data2

import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import server.BackendStandIn

/**
 * The app's backend client (ConfigRepository) against the stand-in server, pointed at it through
 * the base-URL setting.
 */
class BackendClientTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            BackendStandIn.startForApp()
        }
    }

    @Test
    fun convertAnswersWithTextComputedFromTheInput() = runBlocking {
        // Two different inputs show that each reply is built from its own request: "Good morning"
        // to de gives "[de] Good morning".
        val first = ConfigRepository.api().convert(TranslateRequest("Good morning", "en", "de", 0))
        val second = ConfigRepository.api().convert(TranslateRequest("Thank you", "en", "fr", 0))
        assertEquals(0, first.code)
        assertEquals("[de] Good morning", first.data!!.getReplyContent())
        assertEquals("[fr] Thank you", second.data!!.getReplyContent())
    }

    @Test
    fun flowMethodsEmitTheUnwrappedBodyAndPowerStaysUnpaid() = runBlocking {
        // toList collects the whole flow, so the size check proves there was a single emission.
        val answers = ConfigRepository.getApi().getUserPower(ConfigRepository.userPowerRequest()).toList()
        assertEquals(1, answers.size)
        assertEquals(0, answers[0].code)
        assertEquals(0, answers[0].data!!.userPowerInfo!!.vipFlag)
    }
}
