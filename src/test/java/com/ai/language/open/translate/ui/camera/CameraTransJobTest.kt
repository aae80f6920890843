package com.ai.language.open.translate.ui.camera

import android.graphics.RectF
import android.util.Size
import android.content.ClipboardManager
import app.camera.TransDetailDialog
import app.camera.TransState
import com.ai.language.open.translate.db.TranslateDB
import app.translate.FileSettings
import com.ai.language.open.translate.start.AppDriver
import com.ai.language.open.translate.start.HostCamera
import com.ai.language.open.translate.start.io
import core.PreviewSizes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.BackendStandIn
import java.io.File
import java.util.Locale

/**
 * Camera translation as a user runs it from home (AppDriver, with the host's camera HostCamera): the
 * photo's text bands are recognised, translated through the app's translation path and laid over the
 * photo at their places; a gallery picture taken turned (EXIF) is read upright; a page with no text
 * gives a result with no labels.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi",
    shadows = [HostCamera.Device::class, HostCamera.Session::class, HostCamera.Reader::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraTransJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            BackendStandIn.startForApp()
        }
    }

    /** Home (past the first-run notice and any open ad), then its camera button, the camera allowed. */
    private fun cameraScreen(): Pair<AppDriver, CameraTransActivity> {
        val driver = AppDriver()
        HostCamera.install(driver)
        driver.launchToHome()
        FileSettings.changeSourceLanguage("en")
        FileSettings.changeTargetLanguage("fr")
        driver.tap("icon_six").tap("Allow")
        assertTrue(driver.screen(), driver.waitUntil { top is CameraTransActivity })
        return driver to driver.top as CameraTransActivity
    }

    /** The shutter (or a picked picture) taken through to its result screen. */
    private fun AppDriver.result(camera: CameraTransActivity): AppDriver {
        assertTrue(screen(), waitUntil { camera.cameraState == TransState.RESULT })
        return this
    }

    @Test
    fun photoTextIsTranslatedAndDrawnAtItsPlace() {
        HostCamera.scene = HostCamera.textImage(3)
        val (driver, camera) = cameraScreen()
        driver.tap("preview_frame").result(camera)

        val labels = camera.binding.labelOverlay.labels
        assertEquals(listOf("[fr] Line 1", "[fr] Line 2", "[fr] Line 3"), labels.map { it.translate })
        // Each label covers its band of the upright photo (bands start at 1/8 of the height, 1/6 apart).
        val photo = camera.capturedBitmap!!
        labels.forEachIndexed { i, label ->
            val top = photo.height / 8f + i * photo.height / 6f
            assertEquals(top, label.rect.top, photo.height / 100f)
            assertTrue(label.rect.width() > label.rect.height())
        }
        // The whole photo shows: mapped to the view's pixels, it lies inside the view.
        val shown = RectF(0f, 0f, photo.width.toFloat(), photo.height.toFloat())
        camera.binding.labelOverlay.imgMatrix.mapRect(shown)
        assertTrue("$shown", shown.left > -1f && shown.right < camera.binding.labelOverlay.width + 1f)
    }

    @Test
    fun tappedLabelOpensItsDetailToCopyAndKeep() {
        HostCamera.scene = HostCamera.textImage(3)
        val (driver, camera) = cameraScreen()
        driver.tap("preview_frame").result(camera)
        assertEquals(driver.screen(), 3, camera.binding.labelOverlay.labels.size)
        val overlay = camera.binding.labelOverlay
        // The finger lands on the middle of the second label, in the view's own pixels.
        val at = floatArrayOf(overlay.labels[1].rect.centerX(), overlay.labels[1].rect.centerY())
        overlay.imgMatrix.mapPoints(at)
        driver.touch("label_overlay", at[0], at[1])
        assertTrue(driver.screen(), driver.waitUntil { camera.supportFragmentManager.fragments.any { it is TransDetailDialog } })
        val detail = camera.supportFragmentManager.fragments.filterIsInstance<TransDetailDialog>().single()
        assertEquals("Line 2", detail.binding.addressText.text.toString())
        assertEquals("[fr] Line 2", detail.binding.statusText.text.toString())
        assertTrue(detail.binding.statusText.isShown)
        driver.tap("tv_email")
        val clipboard = camera.getSystemService(ClipboardManager::class.java)
        assertEquals("[fr] Line 2", clipboard.primaryClip!!.getItemAt(0).text.toString())
        ShadowTextToSpeech.addLanguageAvailability(Locale.FRENCH)
        driver.tap("rightIcon")
        assertTrue(driver.waitUntil { lastSpoken == "[fr] Line 2" })
        driver.tap("tv_name")
        // Kept in the history as a favourite (Room refuses the main thread).
        assertTrue(driver.waitUntil { io { TranslateDB.getInstance().getHistoryDao().find("Line 2", "en", "fr") } != null })
    }

    @Test
    fun galleryPictureTakenTurnedIsReadUpright() {
        val (driver, camera) = cameraScreen()
        // A camera that writes EXIF stores the page turned and tags it "rotate 90".
        val file = HostCamera.writeJpeg(HostCamera.textImage(2),
            File(RuntimeEnvironment.getApplication().cacheDir, "turned.jpg"), 90)
        driver.tap("id_522").pick(file).result(camera)

        val labels = camera.binding.labelOverlay.labels
        assertEquals(listOf("[fr] Line 1", "[fr] Line 2"), labels.map { it.translate })
        assertTrue(labels.all { it.rect.width() > it.rect.height() })
    }

    @Test
    fun pageWithoutTextGivesNoLabels() {
        HostCamera.scene = HostCamera.textImage(0)
        val (driver, camera) = cameraScreen()
        driver.tap("preview_frame").result(camera)

        assertTrue(camera.binding.labelOverlay.labels.isEmpty())
        // Back to the camera: the preview shows again.
        driver.tap("translate_button")
        assertEquals(TransState.NORMAL, camera.cameraState)
        HostCamera.scene = HostCamera.textImage(3)
    }

    @Test
    fun previewSizeIsTheSmallestOfTheRatioThatCoversTheView() {
        val choices = arrayOf(Size(1920, 1080), Size(1280, 960), Size(960, 720), Size(640, 480), Size(800, 600))
        // The view is 900x700 (sensor axes); the JPEG ratio 4:3 rules out 16:9.
        assertEquals(Size(960, 720), PreviewSizes.chooseOptimalSize(choices, 900, 700, 1920, 1080, Size(4000, 3000)))
        // No 4:3 size covers a 1400x1050 view within the 1920x1080 cap: the largest that fits is taken.
        assertEquals(Size(1280, 960), PreviewSizes.chooseOptimalSize(choices, 1400, 1050, 1920, 1080, Size(4000, 3000)))
        // No size has the ratio: the first choice.
        assertEquals(Size(1920, 1080), PreviewSizes.chooseOptimalSize(choices, 100, 100, 1920, 1080, Size(1000, 1000)))
    }
}
