package com.ai.language.open.translate.ui.setting

import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebView
import app.language2.LanguageManager
import app.translate.PrefStore
import app.ui2.RatingDialog
import com.ai.language.open.translate.start.AppDriver
import com.ai.language.open.translate.ui.feedback.ReportActivity
import com.ai.language.open.translate.ui.init.InitActivity
import com.ai.language.open.translate.ui.init.InitWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendStandIn
import java.io.File

/** Settings as a user opens them: the app language, about's policy page, and the feedback report. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {
    companion object {
        /**
         * Set in the class setup and read by tests for the feedback it received.
         */
        lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun server() {
            backend = BackendStandIn.startForApp()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Started by class name from a plain intent.
     */
    private fun settings() = AppDriver().startInner(Intent().setClassName(app, SettingsActivity::class.java.name))

    @Test
    fun frenchAppLanguageRestartsTheAppInFrench() {
        val driver = settings().tap("App language")
        val languages = driver.top as SettingLanguageActivity
        // The index of "fr" among the language keys is used as its row position, so that row is
        // laid out before the tap.
        languages.binding.list.scrollToPosition(LanguageManager.languageModels.keys.indexOf("fr"))
        driver.settle().tap("Français")

        // Choosing a language restarts the app at InitActivity.
        assertTrue(driver.screen(), driver.waitUntil { top is InitActivity })
        assertEquals("fr", LanguageManager.getSelectedLanguage())
        // A new settings screen should now read in French.
        val again = settings()
        assertTrue(again.screen(), again.screen().contains("Paramètres"))
        assertTrue(again.screen(), again.screen().contains("Français"))
    }

    @Test
    fun aboutOpensThePrivacyPolicyInTheWebView() {
        val driver = settings().tap("About").tap("Privacy policy")
        assertTrue(driver.screen(), driver.waitUntil { top is InitWebViewActivity })
        val page = driver.top as InitWebViewActivity
        // Walks the view tree level by level from the decor view; ifEmpty returns null on a level
        // with no children, which ends the sequence, and single() fails unless exactly one WebView
        // is found.
        val web = generateSequence(listOf(page.window.decorView)) { views ->
            views.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }
                .ifEmpty { null }
        }.flatten().filterIsInstance<WebView>().single()
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("privacy-policy.html"))
    }

    @Test
    fun aReportWithTextAndAScreenshotIsSubmittedAndAnEmptyOneRefused() {
        val driver = AppDriver().startInner(Intent().setClassName(app, ReportActivity::class.java.name))
        val report = driver.top as ReportActivity
        // Taken before an empty submit, which must post nothing.
        val before = backend.feedback().size
        report.binding.tvSubmit.performClick()
        // A fixed wait, since a refused report gives no event to wait for.
        driver.waitFor(1000)
        assertEquals(before, backend.feedback().size)

        report.binding.nameInput.setText("The camera button does nothing")
        report.binding.emailInput.setText("user@example.org")
        // Opens the image picker that pick answers below.
        report.binding.clImg1.performClick()
        val shot = File(app.cacheDir, "shot.png")
        // An 8 by 8 PNG written to the cache to stand as the screenshot.
        shot.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The gallery's answer: a content address with its type.
        driver.pick(shot)
        // One of three image slots is filled.
        assertTrue(driver.waitUntil { report.binding.imageCountText.text.toString() == "1/3" })
        report.binding.tvSubmit.performClick()
        assertTrue(driver.screen(), driver.waitUntil { backend.feedback().size > before })

        val sent = backend.feedback().last()
        assertEquals("The camera button does nothing", sent.get("content").asString)
        // The post carries exactly one image.
        assertTrue(sent.toString(), sent.getAsJsonArray("images").size() == 1)
    }

    @Test
    fun aTwoStarRatingWithACommentReachesTheFeedbackStore() {
        val driver = settings()
        val dialog = RatingDialog()
        dialog.showDialog((driver.top as SettingsActivity).supportFragmentManager)
        driver.settle()
        (dialog.getRatingBinding().ratingBar.getChildAt(1)).performClick()
        assertEquals(2f, dialog.getRatingBinding().ratingBar.rating)
        dialog.getRatingBinding().btnConfirm.performClick()

        // A low rating asks for a comment instead of the store review.
        assertTrue(driver.waitUntil { dialog.binding.clEdt.visibility == android.view.View.VISIBLE })
        val before = backend.feedback().size
        dialog.binding.inputEdit.setText("Voice input stops too early")
        // After the low rating, the comment box's own confirm button sends the text.
        dialog.binding.btnConfirm.performClick()
        assertTrue(driver.waitUntil { backend.feedback().size > before })
        assertEquals("Voice input stops too early", backend.feedback().last().get("content").asString)
    }

    @Test
    fun onlyFiveStarsGoToTheStoreReviewInsteadOfTheCommentBox() {
        val driver = settings()
        val dialog = RatingDialog()
        dialog.showDialog((driver.top as SettingsActivity).supportFragmentManager)
        driver.settle()
        // The fifth star child, giving five stars.
        dialog.getRatingBinding().ratingBar.getChildAt(4).performClick()
        dialog.getRatingBinding().btnConfirm.performClick()
        // No comment box: the dialog goes (the review flow, which this host can't show, ends it).
        assertTrue(driver.waitUntil { !dialog.isAdded })
        // The preference read here is set true once the five-star path runs.
        assertTrue(PrefStore.getBoolean("atHbWCNBXE", false))
    }
}
