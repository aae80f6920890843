package com.ai.language.open.translate.start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.Image
import android.media.ImageReader
import android.media.projection.IMediaProjection
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Handler
import android.view.Surface
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowSettings
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.nio.ByteBuffer
import java.util.Collections
import java.util.WeakHashMap

/**
 * The host's screen capture for the runs (the start command and the job tests): a stand-in for the
 * system's MediaProjection, which Robolectric lacks. [consent] answers the system's capture consent
 * screen as the user would (the app's capture service is then run by AppDriver as the system runs
 * it); a granted projection's virtual display mirrors [screen], a picture
 * the run draws, into the ImageReader surface it is given: the reader gets a frame at once, and a fresh
 * one whenever the app takes the latest. Runs that use it name [SHADOWS] and HostCamera.Reader in their
 * @Config.
 */
object HostScreen {
    val SHADOWS = arrayOf(Manager::class, Projection::class)

    /** What the screen shows. */
    @Volatile
    var screen: Bitmap = HostCamera.textImage(3, 720, 1280)

    private val mirrored = Collections.synchronizedMap(WeakHashMap<ImageReader, Boolean>())

    /** Answers the capture consent the app asked for (the last request it sent outside itself). */
    fun consent(driver: AppDriver, allow: Boolean): AppDriver {
        driver.waitUntil { external.isNotEmpty() }
        val request = driver.external.removeLastOrNull() ?: error("No consent is asked\n" + driver.screen())
        shadowOf(driver.top!!).receiveResult(request,
            if (allow) Activity.RESULT_OK else Activity.RESULT_CANCELED, if (allow) Intent() else null)
        return driver.settle()
    }

    /**
     * The system's "display over other apps" page the app opened: the user turns the permission on
     * (or leaves it off) and comes back, which the page answers as cancelled either way.
     */
    fun overlayPermission(driver: AppDriver, allow: Boolean): AppDriver {
        ShadowSettings.setCanDrawOverlays(allow)
        return consent(driver, false)
    }

    /** A frame of the screen for [reader] when a projection mirrors into it, else null. */
    fun frameOf(reader: ImageReader): Image? {
        if (mirrored[reader] != true) return null
        val picture = Bitmap.createScaledBitmap(screen, reader.width, reader.height, true)
        val pixels = ByteBuffer.allocate(picture.byteCount)
        picture.copyPixelsToBuffer(pixels)
        pixels.rewind()
        return RgbaImage(pixels, reader.width, reader.height)
    }

    /** An RGBA_8888 frame in an ImageReader: one plane, rows without padding. */
    private class RgbaImage(private val pixels: ByteBuffer, private val w: Int, private val h: Int) : Image() {
        private val plane = object : Plane() {
            override fun getRowStride() = w * 4
            override fun getPixelStride() = 4
            override fun getBuffer(): ByteBuffer = pixels
        }
        override fun getFormat() = 1
        override fun getWidth() = w
        override fun getHeight() = h
        override fun getTimestamp() = 0L
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes(): Array<Plane> = arrayOf(plane)
        override fun close() {}
    }

    /** The system's projection manager: a granted consent gives a projection. */
    @Implements(MediaProjectionManager::class)
    class Manager {
        @Implementation
        protected fun getMediaProjection(resultCode: Int, resultData: Intent): MediaProjection? {
            if (resultCode != Activity.RESULT_OK) return null
            return ReflectionHelpers.callConstructor(MediaProjection::class.java,
                ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication()),
                ClassParameter.from(IMediaProjection::class.java, null))
        }
    }

    /** The projection: its virtual display mirrors the screen into the surface it is given. */
    @Implements(MediaProjection::class)
    class Projection {
        @Implementation
        protected fun __constructor__(context: Context, impl: IMediaProjection?, displays: DisplayManager?) {}

        @Implementation
        protected fun registerCallback(callback: MediaProjection.Callback, handler: Handler?) {}

        @Implementation
        protected fun unregisterCallback(callback: MediaProjection.Callback) {}

        @Implementation
        protected fun stop() {}

        @Implementation
        protected fun createVirtualDisplay(
            name: String, width: Int, height: Int, dpi: Int, flags: Int, surface: Surface?,
            callback: VirtualDisplay.Callback?, handler: Handler?
        ): VirtualDisplay? {
            val manager = RuntimeEnvironment.getApplication().getSystemService(DisplayManager::class.java)
            val display = manager.createVirtualDisplay(name, width, height, dpi, surface, 0)
            val reader = surface?.let { HostCamera.readerOf(it) }
            if (reader != null) {
                mirrored[reader] = true
                HostCamera.deliver(reader, frameOf(reader)!!)
            }
            return display
        }
    }
}
