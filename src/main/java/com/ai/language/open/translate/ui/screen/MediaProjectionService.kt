/*
 * A foreground service that holds one MediaProjection and uses it to take screenshots, record the
 * screen or mirror it. onStartCommand turns the permission result into a projection once, then for
 * each start sets up a virtual display backed by an ImageReader (type 2), a MediaRecorder (type 4)
 * or a virtual display onto a surface supplied by the caller. saveFile and saveScreenshot read the
 * latest frame from the reader and write it to a file. They report code 0 after a successful write
 * and code 1 when there is no frame or an error. finishStart reports code 2 for a failed start.
 * The companion instance exposes the service once the image reader is ready, and onDestroy
 * releases everything.
 */
package com.ai.language.open.translate.ui.screen

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.ImageReader
import android.media.MediaRecorder
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.IBinder
import android.view.Surface
import androidx.core.app.NotificationCompat
import androidx.core.graphics.createBitmap
import com.ai.language.open.translate.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.support.CompatHelper
import app.ui.screentrans.CaptureCallbacks
import app.ui.screentrans.ProjectionCallback
import app.camera.ScreenImageListener
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

class MediaProjectionService : Service() {
    private val projectionManager by lazy { getSystemService(MediaProjectionManager::class.java) }

    private var serviceType: Int = 2

    private val lazyDisplayInfo = lazy { getSystemService(DisplayManager::class.java) }

    private val dpi by lazy { resources.displayMetrics.densityDpi }
    /**
     * Read once, when the service is constructed; the reader, the virtual displays and the
     * recorder all use these sizes.
     */
    private val width = CompatHelper.getRealDisplayWidth()
    private val height = CompatHelper.getRealDisplayHeight()

    /**
     * saveScreenshot does nothing while this is false; onDestroy resets it.
     */
    var isCapturing = false
    private var mediaProjection: MediaProjection? = null
    private var mirrorDisplay: VirtualDisplay? = null
    private var imageReader: ImageReader? = null
    private var recordDisplay: VirtualDisplay? = null
    private var mediaRecorder: MediaRecorder? = null
    var outputFile: File? = null

    private val projectionCallback = ProjectionCallback(this)

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
    }

    @SuppressLint("WrongConstant")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            // A null intent gives no permission result to work with, so the start counts as
            // failed.
            if (intent == null) return finishStart(intent, flags, startId, false)
            serviceType = intent.getIntExtra("EXTRA_SERVICE_TYPE", serviceType)
            outputFile = intent.getSerializableExtra("EXTRA_FILE") as? File
            // The projection is created only once; later starts reuse it and change only the type
            // and the file.
            if (mediaProjection == null) {
                // The foreground notification with the media projection type must be up before
                // getMediaProjection is called, which recent Android versions enforce.
                startForegroundNotification()
                val resultCode = intent.getIntExtra("EXTRA_RESULT_CODE", 0)
                val data = intent.getParcelableExtra<Intent>("EXTRA_RESULT_DATA") ?: run {
                    return finishStart(intent, flags, startId, false)
                }
                val mediaProjection = projectionManager.getMediaProjection(resultCode, data)
                mediaProjection.registerCallback(projectionCallback, null)
                this.mediaProjection = mediaProjection
            }
            when (serviceType) {
                // screenshots through an ImageReader
                2 -> {
                    setupImageReader()
                    // If the virtual display could not be created, the service stops itself and
                    // reports a failed start.
                    if (mirrorDisplay == null) {
                        stopSelf()
                        return finishStart(intent, flags, startId, false)
                    }
                }

                // screen recording
                4 -> {
                    // MediaRecorder needs this order: sources first, then the output format, then
                    // the encoders and video settings.
                    mediaRecorder = MediaRecorder(this).apply {
                        setVideoSource(MediaRecorder.VideoSource.SURFACE)

                        setAudioSource(MediaRecorder.AudioSource.MIC)

                        setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)

                        setVideoEncoder(MediaRecorder.VideoEncoder.H264)

                        setAudioEncoder(MediaRecorder.AudioEncoder.AAC)

                        setVideoSize(width, height)

                        setVideoFrameRate(60)

                        // 10 * 1024 * 1024 = 10,485,760 bits per second.
                        setVideoEncodingBitRate(10 * 1024 * 1024)
                    }
                }

                // mirror onto the surface handed over by the caller
                else -> {
                    // A missing surface or a failed display ends the start as a failure.
                    recordDisplay = createVirtualDisplay(
                        "Projection",
                        intent.getParcelableExtra<Surface?>("EXTRA_SURFACE") ?: return finishStart(
                            intent,
                            flags,
                            startId,
                            false
                        )
                    ) ?: return finishStart(intent, flags, startId, false)
                }
            }

            // The superclass returns START_STICKY by default, whether the start succeeded or not.
            return finishStart(intent, flags, startId, true)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // A thrown error is logged and counts as a failed start.
        return finishStart(intent, flags, startId, false)
    }

    /**
     * Releases any previous display and reader first, so repeated type-2 starts do not stack
     * displays. With maxImages 1 only the newest frame is held. Sets instance for
     * MediaProjectionCreateActivity and other callers.
     */
    fun setupImageReader() {
        mirrorDisplay?.release()
        mirrorDisplay = null
        imageReader?.close()
        imageReader = null
        val reader = ImageReader.newInstance(
            /* width = */
            width,
            /* height = */
            height,

            /* format = */
            PixelFormat.RGBA_8888,
            /* maxImages = */
            1
        )
        reader.setOnImageAvailableListener(ScreenImageListener(this, 1), null)
        mirrorDisplay = createVirtualDisplay("ImageReader", reader.surface)
        imageReader = reader
        instance = this
    }

    /**
     * On failure, reports code 2 for the pending file and clears it, so the same file is not
     * reported twice.
     */
    private fun finishStart(intent: Intent?, flags: Int, startId: Int, success: Boolean): Int {
        if (!success) {
            outputFile?.also {
                CaptureCallbacks.completeCapture(
                    resultCode = 2,
                    file = it
                )
            }
            outputFile = null
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Returns null when there is no projection yet or when creation throws; the display mirrors
     * the screen content onto the given surface.
     */
    fun createVirtualDisplay(name: String, surface: Surface): VirtualDisplay? {
        return try {
            mediaProjection?.createVirtualDisplay(
                /* name = */
                name,
                /* width = */
                width,
                /* height = */
                height,
                /* dpi = */
                dpi,
                /* flags = */
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                /* surface = */
                surface,
                null,
                null,
            )
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * The callback registered under the file's canonical path is removed and run before the
     * capture, so it fires at most once. A waitTime of 0 or less captures at once; otherwise the
     * capture runs on the main thread after the delay.
     */
    fun saveFile(file: File, waitTime: Long) {
        CaptureCallbacks.callbacks.remove(file.canonicalPath)?.let { it(file) }
        if (waitTime <= 0) {
            saveScreenshot(file)
        } else {
            MainScope().launch {
                delay(waitTime)
                saveScreenshot(file)
            }
        }
    }


    fun saveScreenshot(file: File) {
        val imageReader = imageReader ?: return
        if (!isCapturing) return
        try {
            val image = imageReader.acquireLatestImage()
            // without an image the capture ends as failed
            if (image == null) {
                CaptureCallbacks.completeCapture(
                    resultCode = 1,
                    file = file,
                )
                return
            }
            val imageWidth = image.width
            val imageHeight = image.height
            val planes = image.planes
            val buffer = planes[0].buffer
            val pixelStride = planes[0].pixelStride
            val rowStride = planes[0].rowStride
            // Bytes of padding at the end of each row, e.g. width 1080, pixelStride 4 and
            // rowStride 4352 give 4352 - 4320 = 32 bytes, or 8 extra pixels, so the bitmap is 1088
            // wide and is then cropped to 1080.
            val rowPadding = rowStride - pixelStride * imageWidth
            val bitmap = createBitmap(imageWidth + rowPadding / pixelStride, imageHeight)
                .apply { copyPixelsFromBuffer(buffer) }
            // Closing the image right after the copy frees the reader's only slot for the next
            // frame.
            image.close()
            val bitmapSize = Bitmap.createBitmap(bitmap, 0, 0, imageWidth, imageHeight)
            bitmap.recycle()

            if (!file.exists()) {
                file.createNewFile()
            }

            val output = BufferedOutputStream(FileOutputStream(file))
            try {
                bitmapSize.compress(
                    when (file.extension) {
                        "jpeg", "jpg" -> CompressFormat.JPEG
                        "webp" -> CompressFormat.WEBP
                        else -> CompressFormat.PNG
                    }, 100, output
                )
            } finally {
                output.close()
            }
            bitmapSize.recycle()
            file.canonicalPath
            CaptureCallbacks.completeCapture(
                resultCode = 0,
                file = file,
            )

        } catch (t: Throwable) {
            t.printStackTrace()
            CaptureCallbacks.completeCapture(
                resultCode = 1,
                file = file,
            )
        }
    }

    fun startForegroundNotification() {
        val channelName = getString(R.string.ui_default_global_shortcut)

        val channelId = "ScreenCaptureServiceChannel"

        val channel = NotificationChannel(
            /* id = */
            channelId,
            /* name = */
            channelName,
            /* importance = */
            NotificationManager.IMPORTANCE_DEFAULT
        )

        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(channel)

        val text = "${
            if (serviceType == 2) {
                getString(R.string.ui_add_point_custom)
            } else {
                channelName
            }
        }${getString(R.string.ui_tone_translate)}"

        val notification = NotificationCompat.Builder(this, channelId).apply {
            setContentText(text)

            setSmallIcon(R.drawable.app_icon)

            setColor(getColor(R.color.black))
        }.build()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(
                /* id = */
                1,
                /* notification = */
                notification,
                /* foregroundServiceType = */
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION,
            )
        } else {
            startForeground(
                /* id = */
                1,
                /* notification = */
                notification
            )
        }
    }

    /**
     * Displays and the recorder are released before the projection is stopped. instance is cleared
     * when it points to this service.
     */
    override fun onDestroy() {
        super.onDestroy()
        recordDisplay?.run {
            release()
            recordDisplay = null
        }
        imageReader?.close()
        imageReader = null
        isCapturing = false
        mirrorDisplay?.also {
            it.release()
            mirrorDisplay = null
            instance = null
        }
        if (instance === this) instance = null
        mediaRecorder?.run {
            reset()
            release()
            mediaRecorder = null
        }
        mediaProjection?.run {
            unregisterCallback(projectionCallback)
            stop()
            mediaProjection = null
        }
    }

    companion object {
        var instance: MediaProjectionService? = null
    }
}
