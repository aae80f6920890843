/*
 * Runs a screen that captures photos from a back-facing Camera2 camera and sends them to text
 * recognition, with optional translation. onResume starts a background HandlerThread, and the
 * camera, session and JPEG ImageReader callbacks use its handler; onPause closes them and joins
 * the thread. takePicture asks for a still frame, and handleCapturedImage writes a captured Image
 * to a file, turns it upright and passes the bitmap to recognizeText. setState switches the layout
 * between live preview, loading and result, and LOADING also closes the camera. Separately, a
 * banner in resultContainer is loaded by loadBannerAd and refreshed about every 20 seconds by
 * checkBannerRefresh and scheduleBannerTimer.
 */
package com.ai.language.open.translate.ui.camera

import app.startup.AdManager
import app.analytics.AnalyticsReporter
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.Image
import android.media.ImageReader
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import android.util.Size
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.q0_2
import androidx.lifecycle.lifecycleScope
import app.camera.AcquireSemaphoreTask
import app.camera.AdCallback as BannerAdCallback
import app.camera.BannerRefreshJob
import app.camera.CameraActionHandler
import app.camera.CameraStateCallback
import app.camera.CaptureStateListener
import app.camera.ClickRetryTask as DecodeFailedTask
import app.camera.KeyboardLayoutListener
import app.camera.saveBitmapTask
import app.camera.ScreenImageListener
import app.camera.focusLockTask
import app.camera.SizeAreaComparator
import app.camera.TextureListener
import app.camera.TorchStateCallback
import app.camera.TransResultHandler
import app.camera.TransState
import com.ai.language.open.translate.R
import com.ai.language.open.translate.app.BaseApplication
import com.ai.language.open.translate.ui.base.BaseActivity
import com.ai.language.open.translate.ui.camera.widget.AutoFitTextureView
import com.facebook.internal.g_2
import com.google.mlkit.vision.common.InputImage
import com.hjq.permissions.XXPermissions
import app.translate.AppHelper as AiEntitlement
import app.translate.FileSettings
import app.translate.GuidePrompter
import app.translate.TranslateDialogHelper as OcrHelper
import app.translate.PrefStore
import app.translate.RemoteConfigDefaults
import app.translate.ToastUtils
import core.PreviewSizes
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.binding.CameraLayoutBinding
import camera.CameraTransState
import kotlinx.coroutines.CoroutineScope
import app.ui.getStatusBarHeight
import app.ui.setSingleClickListener
import app.fileio.ExifReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ads.mediation.BaseAd
import picker.PickResultCallback
import app.statusbar.StatusBarUtils
import app.dialog.DialogViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Collections
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

class CameraTransActivity : BaseActivity<CameraLayoutBinding, DialogViewModel>() {
    /**
     * Stays false until the first onResume; after that, onResume checks the camera permission
     * before starting the preview.
     */
    var resumedBefore = false
    /**
     * Current flash setting, one of the cases 0 to 4 handled by setFlashMode, which restores the
     * old value if re-sending the preview request throws.
     */
    @JvmField
    var flashMode = 0
    var isFlashOn = false
    var busy = false
    /**
     * Last upright capture stored by handleCapturedImage; null when rotating the photo failed.
     */
    var capturedBitmap: Bitmap? = null
    /**
     * Preview size reused by onResume to reopen the camera when the texture is already available;
     * a width of 0 means no size is known yet, so onResume does not open the camera.
     */
    var previewWidth = 0
    var previewHeight = 0
    /**
     * Id of the camera chosen by openCamera: the first one that is not front-facing and has a
     * stream configuration map.
     */
    var cameraId: String? = null
    var captureSession: CameraCaptureSession? = null
    var cameraDevice: CameraDevice? = null
    /**
     * Buffer size chosen for the preview by openCamera; configureTransform does nothing while it
     * is null.
     */
    var previewSize: Size? = null
    /**
     * Created in onResume and stopped in onPause; its handler carries the ImageReader listener and
     * the camera open callbacks, so it must exist before openCamera runs.
     */
    var backgroundThread: HandlerThread? = null
    var backgroundHandler: Handler? = null
    var imageReader: ImageReader? = null
    var tempCaptureFile: File? = null
    /**
     * Time of the last accepted shutter press; takePicture ignores presses less than 300 ms after
     * it.
     */
    var lastShotTime: Long = 0
    /**
     * Builder for the repeating preview request; setFlashMode edits it in place and submits it
     * again.
     */
    var previewRequestBuilder: CaptureRequest.Builder? = null

    var captureRequest: CaptureRequest? = null

    var captureState: Int = 0

    /**
     * Read from FLASH_INFO_AVAILABLE in openCamera; applyAeMode only sets auto-flash exposure when
     * it is true.
     */
    var flashAvailable = false

    /**
     * Sensor rotation in degrees, added into the JPEG orientation that takePicture computes.
     */
    var sensorOrientation = 0

    /**
     * Banner refresh timer; scheduleBannerTimer only launches a new one when this job is null or
     * no longer active, so at most one timer runs at a time.
     */
    var bannerTimerJob: Job? = null
    /**
     * Elapsed-realtime moment of the last banner request that actually reached AdManager;
     * checkBannerRefresh measures its 20-second window from here.
     */
    var lastAdRequestTime = 0L
    /**
     * Elapsed-realtime moment of the last loadBannerAd call that reached the throttle check,
     * written even when that call is dropped.
     */
    var lastBannerRequestTime = 0L

    /**
     * Last banner returned by AdManager.showBanner; a later null result does not clear it, and
     * onDestroy destroys it.
     */
    var bannerAd: BaseAd? = null

    // Preference key of the selected recognition mode
    val modePrefKey = "XBTBKQNrxr"

    var cameraState = TransState.NORMAL

    val textureListener = TextureListener(this)
    val stateCallback = CameraStateCallback(this)
    val imageAvailableListener = ScreenImageListener(this, 0)
    /**
     * One permit: openCamera waits up to 2.5 seconds for it before asking the CameraManager to
     * open a device.
     */
    @JvmField val cameraOpenLock = Semaphore(1)
    val captureCallback = CaptureStateListener(this, 1)
    /**
     * Registered while the activity is being constructed, because activity-result launchers must
     * be registered before the activity is started.
     */
    val imagePickLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), PickResultCallback(this, 3))
    val layoutListener = KeyboardLayoutListener(this)
    val torchCallback = TorchStateCallback(this)

    /**
     * Both flags are read by checkBannerRefresh: an active timer is left alone only while a banner
     * is loaded and its container is shown.
     */
    var bannerEmpty = true
    var bannerVisible = true

    // Writes the captured JPEG to the file, rotates it by its EXIF orientation and starts recognition.
    suspend fun handleCapturedImage(image: Image, file: File) {
        // A JPEG Image carries the whole compressed file in its single plane, so these bytes are
        // written to the file unchanged.
        val buffer = image.planes[0].buffer
        val bytes = ByteArray(buffer.remaining())
        buffer.get(bytes)
        // Write errors are only logged; the decode below then decides whether the capture can be
        // used.
        var stream: FileOutputStream? = null
        try {
            stream = FileOutputStream(file)
            stream.write(bytes)
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            if (stream != null) {
                try {
                    stream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
        // When the file cannot be decoded, DecodeFailedTask runs on the main thread and no
        // recognition happens.
        if (bitmap == null) {
            withContext(Dispatchers.Main, DecodeFailedTask(this, null) as suspend CoroutineScope.() -> Any)
            return
        }
        var degrees = 0
        // EXIF orientations 3, 6 and 8 mean the picture must be turned 180, 90 and 270 degrees;
        // any other value leaves it as stored.
        when (ExifReader(file).orientation) {
            3 -> degrees = 180
            6 -> degrees = 90
            8 -> degrees = 270
        }
        var result: Bitmap? = null
        // Example: orientation 6 gives 90 degrees, and 90 % 360 is not 0, so a rotated copy is
        // made, turning a 4000x3000 bitmap into 3000x4000. If createBitmap throws, result stays
        // null and recognition is skipped.
        if (degrees % 360 != 0) {
            try {
                val matrix = Matrix()
                matrix.postRotate(degrees.toFloat())
                result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                // The source bitmap is recycled only after the rotated copy exists.
                bitmap.recycle()
            } catch (e: Throwable) {
            }
        } else {
            result = bitmap
        }
        // focusLockTask runs on the main thread with the final bitmap, which may be null, before
        // the bitmap is stored and recognition starts.
        withContext(Dispatchers.Main) { focusLockTask(result) }
        capturedBitmap = result
        if (result != null) {
            recognizeText(result)
        }
    }

    /**
     * Saves the result overlay's bitmap on the IO dispatcher when there is one. The job runs in a
     * fresh MainScope, so destroying the activity does not cancel it.
     */
    fun saveResultImage() {
        val bmp = binding.labelOverlay.getBmp()
        if (bmp != null) {
            MainScope().launch(Dispatchers.IO) { bmp.saveBitmapTask(this@CameraTransActivity) }
        }
    }

    fun takePicture() {
        try {
            // Debounce: a second tap 250 ms after the first is dropped, while one 350 ms later is
            // accepted and becomes the new reference time.
            if (System.currentTimeMillis() - lastShotTime > 300) {
                lastShotTime = System.currentTimeMillis()
                val device = this.cameraDevice
                if (device != null) {
                    val createCaptureRequest: CaptureRequest.Builder =
                        device.createCaptureRequest(2)
                    createCaptureRequest.addTarget(this.imageReader!!.surface)
                    // AF mode 4 is CONTINUOUS_PICTURE.
                    createCaptureRequest.set(
                        CaptureRequest.CONTROL_AF_MODE,
                        4
                    )
                    this.applyAeMode(createCaptureRequest)
                    val rotation: Int = this.windowManager.defaultDisplay.rotation
                    // ORIENTATIONS turns the display rotation into degrees. Example: display
                    // rotation 0 maps to 90, and with a 90-degree sensor (90 + 90 + 270) % 360 =
                    // 90.
                    createCaptureRequest.set(
                        CaptureRequest.JPEG_ORIENTATION,
                        (ORIENTATIONS.get(rotation) + sensorOrientation + 270) % 360
                    )
                    val captureListener = CaptureStateListener(
                        this, 0
                    )
                    // The repeating preview is stopped and queued captures are dropped before the
                    // still request is sent, so it does not wait behind preview frames.
                    val cameraCaptureSession = this.captureSession
                    cameraCaptureSession?.stopRepeating()
                    val cameraCaptureSession2 = this.captureSession
                    cameraCaptureSession2?.abortCaptures()
                    val cameraCaptureSession3 = this.captureSession
                    if (cameraCaptureSession3 != null) {
                        cameraCaptureSession3.capture(
                            createCaptureRequest.build(),
                            captureListener,
                            null
                        )
                    }
                }
            }
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }

    // Copies the content behind the uri into the file; returns null when copying fails.
    fun copyUriToFile(uri: Uri, file: File): File? {
        return try {
            // Missing parent directories are created first so the FileOutputStream can be opened.
            val parentFile = file.parentFile
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs()
            }
            // When the resolver gives no stream for the uri, the method returns null.
            val input = BaseApplication.getInstance().contentResolver.openInputStream(uri) ?: return null
            // If the output file cannot be opened, the input is closed before the error reaches
            // the outer catch, which returns null.
            val output = try {
                FileOutputStream(file)
            } catch (e: Throwable) {
                input.close()
                throw e
            }
            try {
                input.use { inputStream -> output.use { inputStream.copyTo(it) } }
            } catch (e: Throwable) {
                e.printStackTrace()
                return null
            } finally {
                input.close()
                output.close()
            }
            // On success the method returns the same File it was given.
            file
        } catch (e: Throwable) {
            null
        }
    }

    fun checkBannerRefresh() {
        try {
            // Milliseconds left before 20 seconds have passed since the last banner request.
            // Example: a request 5 s ago leaves 15000, and one 25 s ago gives -5000.
            var delayNeeded = 20000L - (SystemClock.elapsedRealtime() - lastAdRequestTime)
            val job = bannerTimerJob
            // A running timer is kept only while time is left, a banner is loaded and the
            // container is visible. Otherwise the timer is cancelled, a banner is loaded at once
            // and the delay is measured again.
            if (job != null && job.isActive) {
                if (delayNeeded > 0 && !bannerEmpty && bannerVisible) {
                    return
                }
                bannerTimerJob?.cancel(null)
                this.loadBannerAd(
                    isPreload = false,
                    triggerCallback = false
                )
                // After a real request, lastAdRequestTime is now, so the delay comes back to about
                // 20000 ms. If loadBannerAd exits early, the old time is kept.
                delayNeeded = 20000L - (SystemClock.elapsedRealtime() - lastAdRequestTime)
            }
            // A cancelled job is no longer active, so after the branch above a new timer is always
            // scheduled. A zero or negative delay is passed through unchanged.
            scheduleBannerTimer(delayNeeded)
        } catch (e: Throwable) {
            e.message
        }
    }

    fun closeCamera() {
        // AcquireSemaphoreTask is launched in ToastUtils.appScope without waiting for it. Then the
        // session is closed before the device, and both fields are cleared. runCatching swallows
        // failures while closing.
        ToastUtils.appScope.launch(block = AcquireSemaphoreTask(this, null) as suspend CoroutineScope.() -> Unit)
        runCatching {
            this.captureSession?.let {
                it.close()
                this.captureSession = null
            }
            this.cameraDevice?.let {
                it.close()
                this.cameraDevice = null
            }
        }
    }

    /**
     * Builds the matrix that maps the camera buffer onto the TextureView for the current display
     * rotation.
     */
    fun configureTransform(viewWidth: Int, viewHeight: Int) {
        if (this.previewSize != null) {
            val rotation: Int = this.windowManager.defaultDisplay.rotation
            val matrix = Matrix()
            val viewRect =
                RectF(0.0f, 0.0f, viewWidth.toFloat(), viewHeight.toFloat())
            val size = this.previewSize!!
            val bufferHeight = size.height.toFloat()
            val size2 = this.previewSize!!
            // The buffer rectangle is previewSize with width and height swapped.
            val bufferRect =
                RectF(0.0f, 0.0f, bufferHeight, size2.width.toFloat())
            val centerX: Float = viewRect.centerX()
            val centerY: Float = viewRect.centerY()
            // Rotations 1 and 3 are 90 and 270 degrees. The buffer is fit over the view and scaled
            // to cover it, then turned by 90 * (rotation - 2): -90 for rotation 1 and +90 for
            // rotation 3.
            if (1 == rotation || 3 == rotation) {
                bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY())
                matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)
                val size3 = this.previewSize!!
                val heightScale = viewHeight.toFloat() / size3.height.toFloat()
                val size4 = this.previewSize!!
                // Example: a 1920x1080 view over a 1280x720 buffer gives 1080/720 = 1.5 and
                // 1920/1280 = 1.5, so scale is 1.5. Taking the larger ratio makes the preview
                // cover the view and crop the overflow.
                val scale = kotlin.math.max(heightScale, viewWidth.toFloat() / size4.width.toFloat())
                matrix.postScale(scale, scale, centerX, centerY)
                matrix.postRotate((90 * (rotation - 2)).toFloat(), centerX, centerY)
            } else if (2 == rotation) {
                matrix.postRotate(180.0f, centerX, centerY)
            }
            binding.cameraPreview.setTransform(matrix)
        }
    }

    /**
     * Changes only the enabled state of the title, side panels, language labels, overlay and
     * buttons; their visibility stays as it is.
     */
    fun setControlsEnabled(enabled: Boolean) {
        binding.leftPanel.isEnabled = enabled
        binding.rightPanel.isEnabled = enabled
        binding.targetLabel.isEnabled = enabled
        binding.statusText.isEnabled = enabled
        binding.zoomButton.isEnabled = enabled
        binding.ivTitleMid.isEnabled = enabled
        binding.labelOverlay.isEnabled = enabled
        binding.helpButton.isEnabled = enabled
    }

    fun openCamera(width: Int, height: Int) {
        // 0 is PERMISSION_GRANTED. Without the permission, the camera is requested through
        // XXPermissions with the g_2 callback, and the method returns without opening anything.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != 0) {
            XXPermissions.with(this).permission("android.permission.CAMERA")
                .request(g_2(this, 0))
            return
        }
        val layoutParams = binding.footerLayout.layoutParams
        (layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, 0)
        binding.footerLayout.requestLayout()
        // The listener is removed before it is added, so repeated calls to openCamera keep a
        // single registration.
        binding.cameraPreview.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        binding.cameraPreview.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        val manager = getSystemService("camera") as CameraManager
        try {
            // The loop stops at the first usable camera. If no camera qualifies, cameraId and
            // previewSize keep their earlier values.
            for (id in manager.cameraIdList) {
                val characteristics = manager.getCameraCharacteristics(id)
                val facing = characteristics.get(CameraCharacteristics.LENS_FACING)
                // Skip front cameras
                if (facing != null && facing == 0) {
                    continue
                }
                val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP) ?: continue
                // 256 is ImageFormat.JPEG. The largest JPEG size, by SizeAreaComparator, sets the
                // still resolution, and the reader holds at most 2 images at once.
                val largest = Collections.max(listOf(*map.getOutputSizes(256)), SizeAreaComparator())
                imageReader = ImageReader.newInstance(largest.width, largest.height, 256, 2)
                // The image listener runs on backgroundHandler, which onResume creates before any
                // call here.
                imageReader!!.setOnImageAvailableListener(imageAvailableListener, backgroundHandler)
                val displayRotation = windowManager.defaultDisplay.rotation
                val orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION)!!
                sensorOrientation = orientation
                // Whether the sensor is turned against the display, so width and height swap
                val swapped = when (displayRotation) {
                    // Example: a portrait display at rotation 0 with a 90-degree sensor gives
                    // swapped = true, so a 1080x2200 view is passed on as 2200x1080 and the
                    // display bounds are swapped the same way.
                    0, 2 -> orientation == 90 || orientation == 270
                    1, 3 -> orientation == 0 || orientation == 180
                    else -> false
                }
                val displaySize = Point()
                windowManager.defaultDisplay.getSize(displaySize)
                var rotatedWidth = width
                var rotatedHeight = height
                var maxWidth = displaySize.x
                var maxHeight = displaySize.y
                if (swapped) {
                    rotatedWidth = height
                    rotatedHeight = width
                    maxWidth = displaySize.y
                    maxHeight = displaySize.x
                }
                // The bounds given to chooseOptimalSize are capped at 1920x1080 after any swap.
                if (maxWidth > 1920) {
                    maxWidth = 1920
                }
                if (maxHeight > 1080) {
                    maxHeight = 1080
                }
                val optimalSize = PreviewSizes.chooseOptimalSize(
                    map.getOutputSizes(SurfaceTexture::class.java),
                    rotatedWidth,
                    rotatedHeight,
                    maxWidth,
                    maxHeight,
                    largest
                )
                val view: AutoFitTextureView
                val ratioWidth: Int
                val ratioHeight: Int
                // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. In portrait the aspect
                // ratio given to the texture view is flipped, so a 1920x1080 preview gives
                // 1080:1920.
                if (resources.configuration.orientation == 2) {
                    view = binding.cameraPreview
                    ratioWidth = optimalSize.width
                    ratioHeight = optimalSize.height
                } else {
                    view = binding.cameraPreview
                    ratioWidth = optimalSize.height
                    ratioHeight = optimalSize.width
                }
                if (ratioWidth < 0 || ratioHeight < 0) {
                    throw IllegalArgumentException("Size cannot be negative.")
                }
                view.ratioWidth = ratioWidth
                view.ratioHeight = ratioHeight
                view.requestLayout()
                previewSize = optimalSize
                // A missing flash flag counts as no flash.
                flashAvailable = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) ?: false
                cameraId = id
                break
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        } catch (e: Throwable) {
            // Errors other than CameraAccessException show a toast. The transform and open attempt
            // below still run.
            ToastUtils.showToast(this, 2131821039)
        }
        configureTransform(width, height)
        val cameraManager = getSystemService("camera") as CameraManager
        try {
            // Waits up to 2500 ms for the single permit. On timeout the exception falls into the
            // generic catch, is logged, and the camera is not opened.
            if (!cameraOpenLock.tryAcquire(2500L, TimeUnit.MILLISECONDS)) {
                throw RuntimeException("Time out waiting to lock camera opening.")
            }
            // Device state changes are reported to stateCallback on backgroundHandler.
            cameraManager.openCamera(cameraId!!, stateCallback, backgroundHandler)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * AE mode 2 is ON_AUTO_FLASH. It is set only when flash hardware exists; the builder may be
     * null only when there is no flash.
     */
    fun applyAeMode(builder: CaptureRequest.Builder?) {
        if (this.flashAvailable) {
            builder!!.set(
                CaptureRequest.CONTROL_AE_MODE,
                2
            )
        }
    }

    /**
     * Mode 0 is AE on with flash off; 1 always flashes; 2 keeps AE on and sets FLASH_MODE 2
     * (torch); 3 is auto-flash; 4 is auto-flash with red-eye reduction. Asking for the current
     * mode does nothing. Without a preview builder only flashMode changes, and values outside 0 to
     * 4 leave the builder as it was.
     */
    fun setFlashMode(newMode: Int) {
        val oldMode = flashMode
        if (oldMode != newMode) {
            flashMode = newMode
            val builder: CaptureRequest.Builder? = this.previewRequestBuilder
            if (builder != null) {
                when (newMode) {
                    0 -> {
                        builder.set(
                            CaptureRequest.CONTROL_AE_MODE,
                            1
                        )
                        builder.set(
                            CaptureRequest.FLASH_MODE,
                            0
                        )
                    }

                    1 -> {
                        builder.set(
                            CaptureRequest.CONTROL_AE_MODE,
                            3
                        )
                        builder.set(
                            CaptureRequest.FLASH_MODE,
                            0
                        )
                    }

                    2 -> {
                        builder.set(
                            CaptureRequest.CONTROL_AE_MODE,
                            1
                        )
                        builder.set(
                            CaptureRequest.FLASH_MODE,
                            2
                        )
                    }

                    3 -> {
                        builder.set(
                            CaptureRequest.CONTROL_AE_MODE,
                            2
                        )
                        builder.set(
                            CaptureRequest.FLASH_MODE,
                            0
                        )
                    }

                    4 -> {
                        builder.set(
                            CaptureRequest.CONTROL_AE_MODE,
                            4
                        )
                        builder.set(
                            CaptureRequest.FLASH_MODE,
                            0
                        )
                    }
                }
                // Sends the edited request again so the preview picks up the new mode. If this
                // throws, flashMode goes back to the old mode. With no session, nothing is sent
                // and nothing is reverted.
                try {
                    captureSession?.setRepeatingRequest(
                        previewRequestBuilder!!.build(),
                        captureCallback,
                        null
                    )
                } catch (th: Throwable) {
                    flashMode = oldMode
                }
            }
        }
    }

    fun loadBannerAd(isPreload: Boolean, triggerCallback: Boolean) {
        try {
            // Exit checks run in order: destroyed activity, the stored preference count, the
            // launch flag, the 500 ms throttle, paused, and GuidePrompter.bannerShown. Most exits
            // keep an already loaded banner visible.
            if (isActivityDestroyed()) {
                return
            }
            // A positive value under this preference key hides the container and clears
            // bannerVisible, so checkBannerRefresh will not keep its timer.
            if (PrefStore.getInt("zsgjwlti", 0) > 0) {
                binding.resultContainer.visibility = View.GONE
                bannerVisible = false
                return
            }
            if (BaseApplication.isLaunchReported) {
                binding.resultContainer.visibility =
                    if (bannerAd == null) View.GONE else View.VISIBLE
                bannerEmpty = true
                return
            }
            val now = SystemClock.elapsedRealtime()
            val since = now - lastBannerRequestTime
            // Example: calls at 1000 ms and 1300 ms give since = 300, and the second is dropped.
            // The time is stored even for dropped calls, so a chain of calls each under 500 ms
            // apart keeps being dropped.
            val tooSoon = since in 1..499
            lastBannerRequestTime = now
            if (tooSoon) {
                binding.resultContainer.visibility =
                    if (bannerAd == null) View.GONE else View.VISIBLE
                return
            }
            if (paused) {
                binding.resultContainer.visibility =
                    if (bannerAd == null) View.GONE else View.VISIBLE
                bannerEmpty = true
                return
            }
            if (GuidePrompter.bannerShown) {
                binding.resultContainer.visibility =
                    if (bannerAd == null) View.GONE else View.VISIBLE
                bannerEmpty = true
                return
            }
            bannerEmpty = false
            // The time of the previous request is handed to the callback before lastAdRequestTime
            // is overwritten.
            val previousAdTime = lastAdRequestTime
            lastAdRequestTime = SystemClock.elapsedRealtime()
            binding.resultContainer.visibility = View.VISIBLE
            bannerVisible = true
            val container = binding.resultContainer
            val showed =
                AdManager.showBanner(
                    this,
                    container,
                    "AT_Cam_banner",
                    forceReload = isPreload,
                    callback = BannerAdCallback(this, previousAdTime, 0)
                )
            // A null result keeps the previous banner, so the container stays visible whenever any
            // banner has ever loaded.
            if (showed != null) {
                bannerAd = showed
            }
            val hasAd = bannerAd != null
            binding.resultContainer.visibility =
                if (!hasAd) View.GONE else View.VISIBLE
            bannerEmpty = !hasAd
        } catch (e: Throwable) {
            e.message
        }
    }

    fun scheduleBannerTimer(delayNeeded: Long) {
        val job = bannerTimerJob
        if (job == null || !job.isActive) {
            // Runs in lifecycleScope, so destroying the activity cancels the timer.
            bannerTimerJob = lifecycleScope.launch { BannerRefreshJob(delayNeeded, this@CameraTransActivity).run(this) }
        }
    }

    suspend fun recognizeText(bitmap: Bitmap) {
        val key = modePrefKey
        try {
            if (isFinishing || isDestroyed) {
                return
            }
            // Rotation 0, because handleCapturedImage has already turned the bitmap upright.
            val image = InputImage.fromBitmap(bitmap, 0)
            val mode = PrefStore.getInt(key, 0)
            // Worked cases: mode 1 gives translate true with recognizer 1. Mode 2 with
            // isDsChooseEnabled false gives translate true with recognizer 2. Mode 2 with it true,
            // or mode 0, gives translate false with recognizer 1.
            val translate = mode == 1 || mode == 2 && !RemoteConfigDefaults.isDsChooseEnabled()
            val savedMode = PrefStore.getInt(key, 0)
            val dsEnabled = RemoteConfigDefaults.isDsChooseEnabled()
            val recognizerType = if (dsEnabled || savedMode != 2) 1 else 2
            OcrHelper.showInActivity(
                image,
                translate,
                recognizerType,
                null,
                TransResultHandler(this, savedMode, dsEnabled, bitmap)
            )
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the label and switch icon for the stored recognition mode. A stored 2 while
     * isDsChooseEnabled is true is reset to 0 and shown as mode 0. Values outside 0 to 2 leave the
     * views unchanged.
     */
    fun updateGuideView() {
        var lastSource = 0
        val savedSource: Int = PrefStore.getInt("XBTBKQNrxr", 0)
        if (savedSource == 2 && RemoteConfigDefaults.isDsChooseEnabled()) {
            PrefStore.put(0, "XBTBKQNrxr")
        } else {
            lastSource = savedSource
        }
        if (lastSource == 1) {
            binding.sourceLabel.setText(R.string.camera_source_translate)
            binding.switchCameraButton.setImageResource(R.drawable.camera_switch_bg)
        } else if (lastSource == 2) {
            binding.sourceLabel.setText(R.string.camera_source_english)
            binding.switchCameraButton.setImageResource(R.drawable.camera_switch_en)
        } else if (lastSource == 0) {
            binding.sourceLabel.setText(R.string.camera_source_ai_text)
            binding.switchCameraButton.setImageResource(R.drawable.camera_switch_ai)
        }
    }

    fun setState(state: TransState) {
        this.cameraState = state
        when (state) {
            // NORMAL brings back the live preview, focus ring, grid and shutter, and hides the
            // result overlay and translate button.
            TransState.NORMAL -> {
                setControlsEnabled(true)
                binding.loadingIndicator.setVisibility(android.view.View.GONE)
                binding.labelOverlay.setVisibility(android.view.View.GONE)
                binding.cameraPreview.setVisibility(android.view.View.VISIBLE)
                binding.focusRing.setVisibility(android.view.View.VISIBLE)
                binding.gridOverlay.setVisibility(android.view.View.VISIBLE)
                binding.dividerTop.setVisibility(android.view.View.VISIBLE)
                binding.dividerBottom.setVisibility(android.view.View.VISIBLE)
                binding.translateButton.setVisibility(android.view.View.GONE)
                binding.shutterButton.setVisibility(android.view.View.VISIBLE)
                binding.flashButton.setVisibility(android.view.View.VISIBLE)
                binding.helpButton.setVisibility(android.view.View.GONE)
                binding.previewFrame.setEnabled(true)
            }

            // LOADING closes the camera and disables the controls. It returns early, so
            // contentLayout stays disabled until NORMAL or RESULT enables it at the end.
            TransState.LOADING -> {
                this.closeCamera()
                setControlsEnabled(false)
                binding.flashButton.setVisibility(android.view.View.GONE)
                binding.cameraPreview.setVisibility(android.view.View.INVISIBLE)
                binding.loadingIndicator.setVisibility(android.view.View.VISIBLE)
                binding.closeButton.setVisibility(android.view.View.GONE)
                binding.shutterButton.setVisibility(android.view.View.VISIBLE)
                binding.helpButton.setVisibility(android.view.View.VISIBLE)
                binding.previewFrame.setEnabled(false)
                binding.contentLayout.setEnabled(false)
                return
            }

            // RESULT shows the overlay and translate button and keeps the preview invisible; the
            // camera is not reopened here.
            TransState.RESULT -> {
                setControlsEnabled(true)
                binding.focusRing.setVisibility(android.view.View.GONE)
                binding.gridOverlay.setVisibility(android.view.View.GONE)
                binding.dividerTop.setVisibility(android.view.View.GONE)
                binding.dividerBottom.setVisibility(android.view.View.GONE)
                binding.loadingIndicator.setVisibility(android.view.View.GONE)
                binding.closeButton.setVisibility(android.view.View.VISIBLE)
                binding.translateButton.setVisibility(android.view.View.VISIBLE)
                binding.shutterButton.setVisibility(android.view.View.GONE)
                binding.labelOverlay.setVisibility(android.view.View.VISIBLE)
                binding.cameraPreview.setVisibility(android.view.View.INVISIBLE)
            }

            else -> return
        }
        binding.contentLayout.isEnabled = true
    }

    override fun finish() {
        super.finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from request 1938 refreshes the source and target language labels from
        // FileSettings.
        if (requestCode == 1938) {
            binding.statusText.text = FileSettings.currentSourceName()
            binding.targetLabel.text = FileSettings.currentTargetName()
        }
    }

    override fun onDestroy() {
        try {
            binding.footerLayout.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        } catch (e: Throwable) {
        }
        // The banner is destroyed here and the torch callback registered in initView is removed
        // before the base class tears down.
        val ad = bannerAd
        if (ad != null) {
            ad.destroy()
        }
        (getSystemService("camera") as CameraManager).unregisterTorchCallback(torchCallback)
        super.onDestroy()
    }

    override fun onPause() {
        // The camera and reader are closed before the thread stops, because their callbacks use
        // its handler.
        this.closeCamera()
        this.imageReader?.close()
        this.imageReader = null
        val thread = this.backgroundThread!!
        // quitSafely lets queued messages finish, and join waits for the thread to end, so no
        // camera or image callback is still running when onPause returns. The fields are cleared
        // so onResume builds fresh ones.
        thread.quitSafely()
        try {
            val thread2 = this.backgroundThread!!
            thread2.join()
            this.backgroundThread = null
            this.backgroundHandler = null
        } catch (th: Throwable) {
            th.printStackTrace()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // A new background thread is started on every resume, before the camera can be opened.
        backgroundThread = HandlerThread("CameraBackground")
        backgroundThread!!.start()
        backgroundHandler = Handler(backgroundThread!!.looper)
        // On later resumes the preview only restarts when the camera permission is granted
        val canStartPreview = if (resumedBefore) {
            XXPermissions.isGranted(this, "android.permission.CAMERA")
        } else {
            resumedBefore = true
            true
        }
        if (canStartPreview) {
            // When the texture is not ready or the preview is hidden, textureListener is attached
            // instead of opening the camera here. Otherwise the camera opens with the remembered
            // size, if one is known.
            if (!binding.cameraPreview.isAvailable || binding.cameraPreview.visibility != View.VISIBLE) {
                binding.cameraPreview.surfaceTextureListener = textureListener
            } else if (previewWidth != 0) {
                openCamera(previewWidth, previewHeight)
            }
        }
        // Banner refresh and the mode label run on every resume, even when the permission check
        // blocks the preview.
        checkBannerRefresh()
        updateGuideView()
    }

    override fun initData() {
        binding.statusText.text = FileSettings.currentSourceName()
        binding.targetLabel.text = FileSettings.currentTargetName()
    }

    override fun initView(bundle: Bundle?) {
        // Maps the launch source to an analytics label. A missing intent or extra reads as 0, and
        // 0 or any unlisted value is logged as "home".
        val from: Int? = intent?.getIntExtra("KEY_FROM", 0)
        val source = when (from) {
            4 -> "QT"
            2 -> "stay"
            1 -> "push"
            5 -> "touch"
            6 -> "widget"
            7 -> "text"
            else -> "home"
        }
        AnalyticsReporter.logEvent("AT_Cam_trans", source)
        StatusBarUtils.setStatusBarLight(this, false)
        StatusBarUtils.setStatusBarColor(this, getColor(2131099791))
        // Records in GuidePrompter that the camera screen was opened. bannerShown is cleared so
        // loadBannerAd is not blocked by it on this screen.
        GuidePrompter.cameraOpenCount++
        GuidePrompter.cameraOpened = true
        GuidePrompter.bannerShown = false
        onBackPressedDispatcher.addCallback(this, q0_2(this, 1))
        binding.settingsButton.setSingleClickListener(CameraActionHandler(this, 4))
        binding.titleBar.setPadding(0, getStatusBarHeight(), 0, 0)
        binding.previewFrame.setSingleClickListener(CameraActionHandler(this, 5))
        binding.flashButton.setSingleClickListener(CameraActionHandler(this, 6))
        binding.translateButton.setSingleClickListener(CameraActionHandler(this, 7))
        binding.zoomButton.setSingleClickListener(CameraActionHandler(this, 8))
        binding.helpButton.setSingleClickListener(CameraActionHandler(this, 10))
        binding.ivTitleMid.setSingleClickListener(CameraActionHandler(this, 11))
        binding.rightPanel.setSingleClickListener(CameraActionHandler(this, 12))
        binding.leftPanel.setSingleClickListener(CameraActionHandler(this, 0))
        val hiddenView: View
        // The placeholder is shown when the preference is true (the default) and AiEntitlement
        // reports not available; otherwise contentLayout is shown. Whichever view is not chosen is
        // hidden.
        if (PrefStore.getBoolean("nrieothqj", true) &&
            !AiEntitlement.isAvailable(BaseApplication.getInstance())
        ) {
            binding.aiSwitcherPlaceholder.visibility = View.VISIBLE
            hiddenView = binding.contentLayout
        } else {
            binding.contentLayout.visibility = View.VISIBLE
            hiddenView = binding.aiSwitcherPlaceholder
        }
        hiddenView.visibility = View.GONE
        binding.contentLayout.setSingleClickListener(CameraActionHandler(this, 2))
        binding.labelOverlay.setTouchItemListener(CameraActionHandler(this, 3))
        // Fixed file in the cache directory for captures, overwritten on each new capture.
        tempCaptureFile = File(FileSettings.cachePath, "tempCapture.jpg")
        (getSystemService("camera") as CameraManager).registerTorchCallback(torchCallback, Handler())
    }

    companion object companion : CameraTransState(0, 0) {
        /**
         * Maps display rotation constants 0 to 3 to degrees (90, 0, 270, 180) for the JPEG
         * orientation sum in takePicture.
         */
        val ORIENTATIONS = SparseIntArray()

        init {
            ORIENTATIONS.append(0, 90)
            ORIENTATIONS.append(1, 0)
            ORIENTATIONS.append(2, 270)
            ORIENTATIONS.append(3, 180)
        }

        /** The screen's binding, for the Java tasks that update its views. */
        @JvmStatic
        fun getBinding(activity: CameraTransActivity): CameraLayoutBinding = activity.binding
    }
}
