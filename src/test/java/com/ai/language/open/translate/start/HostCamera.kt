package com.ai.language.open.translate.start

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.impl.CameraMetadataNative
import android.media.Image
import android.media.ImageReader
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.exifinterface.media.ExifInterface
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowCameraDeviceImpl
import org.robolectric.shadows.ShadowImageReader
import org.robolectric.shadows.StreamConfigurationMapBuilder
import org.robolectric.util.ReflectionHelpers
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.Executor

/**
 * The device's back camera for the runs (the start command and the job tests): a stand-in for the
 * hardware, joined to Robolectric's camera2 shadows. Robolectric lists the cameras added to it, opens them
 * and configures sessions, but gives a TextureView no surface, reports no capture results and writes no
 * pictures. This adds one back camera (sensor turned 90°, fixed focus, no flash) looking at [scene], a
 * picture the run draws; makes a laid-out preview TextureView's surface available as the display does;
 * reports each capture completed (with no focus or exposure state, as a fixed-focus camera); and for a
 * capture aimed at an ImageReader writes the scene there as the sensor sees it, a JPEG whose EXIF
 * orientation is the request's JPEG_ORIENTATION.
 * Runs that use it name the shadows in their @Config: [SHADOWS].
 */
object HostCamera {
    val SHADOWS = arrayOf(Device::class, Session::class, Reader::class)

    /** What the camera is pointed at. */
    @Volatile
    var scene: Bitmap = textImage(3)

    private val readers = Collections.synchronizedMap(WeakHashMap<Surface, ImageReader>())
    private val pictures = Collections.synchronizedMap(WeakHashMap<ImageReader, ArrayDeque<Image>>())

    /** Adds the camera to the host and lets [driver] show preview surfaces as screens lay them out. */
    fun install(driver: AppDriver) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE) as CameraManager
        if (manager.cameraIdList.isEmpty()) {
            val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
            val shadow = shadowOf(characteristics)
            shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
            shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, false)
            shadow.set(
                CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMapBuilder.newBuilder()
                    .addOutputSize(HalFormatBlob, Size(1280, 960)).addOutputSize(HalFormatBlob, Size(640, 480))
                    .addOutputSize(Size(1280, 960)).addOutputSize(Size(960, 720)).addOutputSize(Size(640, 480))
                    .addOutputSize(Size(320, 240)).build()
            )
            shadowOf(manager).addCamera("0", characteristics)
        }
        driver.devices.add(::showSurfaces)
    }

    private const val ImageFormatJpeg = 256

    // The camera HAL's format of JPEG streams (the map lists HAL formats; 256 is what apps see).
    private const val HalFormatBlob = 0x21

    /** A light page with [lines] dark text bands, one under the other (none: a blank page). */
    fun textImage(lines: Int, width: Int = 960, height: Int = 1280): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.rgb(245, 245, 235))
        val ink = Paint().apply { color = Color.rgb(20, 20, 30) }
        for (i in 0 until lines) {
            val top = height / 8f + i * height / 6f
            canvas.drawRect(width / 10f, top, width * (0.9f - 0.1f * i), top + height / 20f, ink)
        }
        return bitmap
    }

    /** Writes [bitmap] to [file] as a JPEG turned by [degrees] (as a camera that writes EXIF stores it). */
    fun writeJpeg(bitmap: Bitmap, file: File, degrees: Int = 0): File {
        file.parentFile?.mkdirs()
        file.writeBytes(jpeg(bitmap, degrees))
        return file
    }

    private fun jpeg(bitmap: Bitmap, degrees: Int): ByteArray {
        // The sensor's pixels: the upright picture turned back by the angle the EXIF tag asks to turn.
        val stored = if (degrees % 360 == 0) bitmap else Bitmap.createBitmap(
            bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(-degrees.toFloat()) }, true)
        val out = ByteArrayOutputStream()
        stored.compress(Bitmap.CompressFormat.JPEG, 90, out)
        if (degrees % 360 == 0) return out.toByteArray()
        val tmp = File.createTempFile("host-camera", ".jpg")
        try {
            tmp.writeBytes(out.toByteArray())
            val exif = ExifInterface(tmp.absolutePath)
            val orientation = when ((degrees % 360 + 360) % 360) {
                90 -> ExifInterface.ORIENTATION_ROTATE_90
                180 -> ExifInterface.ORIENTATION_ROTATE_180
                else -> ExifInterface.ORIENTATION_ROTATE_270
            }
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation.toString())
            exif.saveAttributes()
            return tmp.readBytes()
        } finally {
            tmp.delete()
        }
    }

    /** The display: a laid-out TextureView that waits for its surface gets one, and its listener is told. */
    private fun showSurfaces(activity: Activity) {
        val root = activity.window?.decorView ?: return
        fun walk(v: View) {
            if (v is TextureView && v.isShown && v.width > 0 && v.height > 0 && !v.isAvailable) {
                val listener = v.surfaceTextureListener ?: return
                val texture = SurfaceTexture(false)
                v.setSurfaceTexture(texture)
                listener.onSurfaceTextureAvailable(texture, v.width, v.height)
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
    }

    /** The ImageReader whose surface this is, if any. */
    fun readerOf(surface: Surface): ImageReader? = readers[surface]

    /** Queues [image] in [reader] and tells the reader's listener, as a producer of frames does. */
    fun deliver(reader: ImageReader, image: Image) {
        synchronized(pictures) { pictures.getOrPut(reader) { ArrayDeque() }.add(image) }
        val listener = ReflectionHelpers.getField<ImageReader.OnImageAvailableListener?>(reader, "mListener")
        val executor = ReflectionHelpers.getField<Executor?>(reader, "mListenerExecutor")
        if (listener != null && executor != null) executor.execute { listener.onImageAvailable(reader) }
    }

    private fun handlerOf(handler: Handler?): Handler = handler ?: Handler(Looper.myLooper() ?: Looper.getMainLooper())

    /** A JPEG picture in an ImageReader: one plane holding the whole file. */
    private class JpegImage(private val bytes: ByteArray, private val w: Int, private val h: Int) : Image() {
        private val plane = object : Plane() {
            override fun getRowStride() = 0
            override fun getPixelStride() = 0
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
        }
        override fun getFormat() = ImageFormatJpeg
        override fun getWidth() = w
        override fun getHeight() = h
        override fun getTimestamp() = 0L
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes(): Array<Plane> = arrayOf(plane)
        override fun close() {}
    }

    /** The camera device: a session's callbacks go to the calling thread's looper when no handler is given. */
    @Implements(className = "android.hardware.camera2.impl.CameraDeviceImpl", isInAndroidSdk = false)
    class Device : ShadowCameraDeviceImpl() {
        @Implementation
        override fun createCaptureSession(
            outputs: List<Surface>, callback: CameraCaptureSession.StateCallback, handler: Handler?
        ) {
            super.createCaptureSession(outputs, callback, handlerOf(handler))
        }
    }

    /** The capture session: each capture completes; one aimed at an ImageReader writes the picture there. */
    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl", isInAndroidSdk = false)
    class Session : ShadowCameraCaptureSessionImpl() {
        @RealObject
        lateinit var session: CameraCaptureSession

        @Implementation
        override fun capture(request: CaptureRequest, callback: CameraCaptureSession.CaptureCallback?, handler: Handler?): Int {
            val targets = ReflectionHelpers.getField<Collection<Surface>>(request, "mSurfaceSet")
            for (surface in targets) {
                val reader = readers[surface] ?: continue
                val bitmap = scene
                val degrees = request.get(CaptureRequest.JPEG_ORIENTATION) ?: 0
                deliver(reader, JpegImage(jpeg(bitmap, degrees), reader.width, reader.height))
            }
            if (callback != null) {
                val result = TotalCaptureResult(CameraMetadataNative(), 0)
                handlerOf(handler).post { callback.onCaptureCompleted(session, request, result) }
            }
            return 1
        }

        /** No request repeats here (the preview's frames are not reported), so there is nothing to stop. */
        @Implementation
        protected fun stopRepeating() {}

        /** Each capture completes at once, so none is pending to drop. */
        @Implementation
        protected fun abortCaptures() {}
    }

    /** The ImageReader: hands out the pictures the camera wrote to its surface. */
    @Implements(ImageReader::class)
    class Reader : ShadowImageReader() {
        @RealObject
        lateinit var reader: ImageReader

        @Implementation
        override fun nativeGetSurface(): Surface {
            val surface = super.nativeGetSurface()
            readers[surface] = reader
            return surface
        }

        @Implementation
        protected fun acquireNextImage(): Image? = synchronized(pictures) { pictures[reader]?.removeFirstOrNull() }

        @Implementation
        protected fun acquireLatestImage(): Image? = synchronized(pictures) {
            // A reader that a screen projection mirrors into always has the screen's current frame.
            val queue = pictures[reader] ?: return HostScreen.frameOf(reader)
            val last = queue.lastOrNull()
            queue.clear()
            last ?: HostScreen.frameOf(reader)
        }
    }
}
