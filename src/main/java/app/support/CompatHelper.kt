/*
 * Combines an abstract callback base with a companion of static helpers. Subclasses receive state,
 * error, typeface, result-code and file callbacks, and the result-code and typeface ones can be
 * posted to the main thread. The helpers pack bytes and layout constraints into longs, turn camera
 * frames into bitmaps (decodeNv21ToBitmap calls nv21ToJpeg, then rotateBitmap), and bridge
 * Deferred values and continuations to future and OutcomeReceiver types. Other helpers collect
 * view text, write zip archives, build a DataStore property and wrap nested-fling and EditorInfo
 * calls.
 */
package app.support

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.YuvImage
import android.media.Image
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.OutcomeReceiver
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.View
import android.view.ViewParent
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.activity.n0_2
import androidx.fragment.app.f_2
import app.callbacks.CaseLambda
import app.util2.TranslateDao
import app.concurrent.AdLoadState
import app.concurrent.SyncHelper
import app.core.runtime.DataStoreProperty
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler as AdSerializer
import kotlinx.coroutines.Dispatchers as BackgroundDispatchers
import app.layout.AccessibilityDelegateAdapter
import app.os.OutcomeAdapter
import app.config.AdConfig
import app.state.AdState
import app.ui.ViewBoundsKt
import app.view.NestedScrollCalls
import app.viewtree.ViewTree
import app.vision.ModelException
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.google.firebase.messaging.s_2
import db.BitUtils
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Only postResult and postTypeface have default bodies, and both hand off to abstract callbacks on
 * the main thread.
 */
abstract class CompatHelper {

    abstract fun onStateUpdate(state: AdState)

    abstract fun onException(throwable: Throwable)

    abstract fun onTypefaceResult(typeface: Typeface, resourceFont: Boolean)

    abstract fun onResultCode(resultCode: Int)

    /**
     * Callable from any thread: each call creates a main-looper Handler, so onResultCode runs
     * later on the main thread, after this method has returned.
     */
    open fun postResult(resultCode: Int) {
        Handler(Looper.getMainLooper()).post {
            onResultCode(resultCode)
        }
    }

    abstract fun onTypefaceLoaded(typeface: Typeface)

    open fun postTypeface(typeface: Typeface) {
        Handler(Looper.getMainLooper()).post {
            onTypefaceLoaded(typeface)
        }
    }

    abstract fun reportError(msg: String)

    abstract fun createFile(name: String): File?

    abstract fun resolveFile(name: String): File?

    abstract fun deleteFile(name: String)

    companion object {
        @JvmField
        var pending: ArrayList<Any?>? = null

        @JvmField
        val EMPTY_STRINGS = arrayOf<String>()

        @JvmField
        val EMPTY_OBJECTS = arrayOf<Any?>()

        @JvmField
        val EMPTY_BYTES = byteArrayOf()

        @JvmField
        val ENABLED_PRESSED_STATES = intArrayOf(
            android.R.attr.state_enabled,
            android.R.attr.state_pressed
        )

        // True when the states contain "enabled" together with focused, pressed or hovered.
        @JvmStatic
        fun isEnabledAndActive(states: IntArray): Boolean {
            var enabled = false
            var active = false
            // The order of the states does not matter, and an empty array returns false.
            for (state in states) {
                if (state == android.R.attr.state_enabled) {
                    enabled = true
                } else if (state == android.R.attr.state_focused || state == android.R.attr.state_pressed ||
                    state == android.R.attr.state_hovered
                ) {
                    active = true
                }
            }
            return enabled && active
        }

        // Writes the low numBytes bytes of value, least significant first; 0x1234 with numBytes 2
        // gives bytes[start]=0x34 and bytes[start+1]=0x12. shr is arithmetic, so for a negative
        // value any bytes past the eighth are 0xFF.
        @JvmStatic
        fun writeLongLE(value: Long, bytes: ByteArray, start: Int, numBytes: Int) {
            var value = value
            for (i in 0 until numBytes) {
                bytes[start + i] = (value and 0xFF).toByte()
                value = value shr 8
            }
        }

        // Reverses writeLongLE for up to eight bytes: 0x34, 0x12 with numBytes 2 returns 0x1234.
        // The result is not sign-extended, so fewer than eight 0xFF bytes give a positive value.
        @JvmStatic
        fun readLongLE(start: Int, numBytes: Int, bytes: ByteArray): Long {
            require(numBytes <= 8) { "Can't read more than eight bytes into a long value" }
            var result: Long = 0
            for (i in 0 until numBytes) {
                // Masking with 0xFF before the shift keeps a negative byte from sign-extending
                // over the higher bits already collected.
                result = result or (bytes[start + i].toLong() and 0xFF shl i * 8)
            }

            return result
        }

        // Copies the Y plane, then interleaves the two chroma planes that follow it.
        @JvmStatic
        fun rearrangeYuvPlanes(yuvBuffer: ByteBuffer) : ByteBuffer {
            yuvBuffer.rewind()
            val totalSize = yuvBuffer.limit()
            // Treats luma as two thirds of the bytes and each chroma plane as one sixth: totalSize
            // 12 gives ySize 8 and uvSize 2. A remainder when totalSize is not a multiple of 6
            // stays zero in the output.
            val ySize = totalSize / 6 * 4
            val uvSize = totalSize / 6
            val nv21Buffer = ByteBuffer.allocate(totalSize)
            var i = 0
            while (i < ySize) {
                val y = yuvBuffer[i]
                // Absolute get and put leave both buffers' positions unchanged, so the returned
                // buffer is still at position 0.
                nv21Buffer.put(i, y)
                i++
            }
            i = 0
            while (i < uvSize + uvSize) {
                // Even i reads from the first chroma plane and odd i from the second; with ySize 8
                // and uvSize 2, outputs 8 to 11 take source bytes 8, 10, 9 and 11.
                val u = yuvBuffer[i / 2 + ySize + uvSize * (i % 2)]
                nv21Buffer.put(i + ySize, u)
                i++
            }
            return nv21Buffer
        }

        // Runs the receiver's clearStatement, bound to the current time, inside one transaction; a
        // receiver that is not an s_2 fails the cast with ClassCastException.
        @JvmStatic
        fun TranslateDao.performDbTransaction() {
            val time = AdConfig.currentTime()
            val dao = this as s_2
            dao.database.assertNotSuspendingTransaction()
            val db = dao.clearStatement.acquire()
            db.bindLong(1, time)
            dao.database.beginTransaction()
            try {
                db.execute()
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
                dao.clearStatement.release(db)
            }
        }

        // Compresses the whole NV21 frame at quality 100; an IOException is rethrown as
        // ModelException with code 13.
        @JvmStatic
        @Throws(ModelException::class)
        fun nv21ToJpeg(screenWidth: Int, screenHeight: Int, nv21Data: ByteArray?): ByteArray {
            val image = YuvImage(nv21Data, ImageFormat.NV21, screenWidth, screenHeight, null)
            try {
                return ByteArrayOutputStream().use { baos ->
                    image.compressToJpeg(Rect(0, 0, screenWidth, screenHeight), 100, baos)
                    baos.toByteArray()
                }
            } catch (e: IOException) {
                throw ModelException(13, "Image conversion error from NV21 format", e)
            }
        }

        // Copies one camera plane into dst from offset, stepping by increment per sample, so
        // increment 2 with offsets 0 and 1 can interleave two planes.
        @JvmStatic
        fun copyPlaneToBuffer(plane: Image.Plane, screenWidth: Int, screenHeight: Int, dst: ByteArray, offset: Int, increment: Int) {
            val buffer = plane.getBuffer()
            buffer.rewind()
            val bufferSize = buffer.limit()
            // Ceiling division covers a short last row: bufferSize 950 or 1000 with rowStride 100
            // both give 10 rows.
            val rowCount = (bufferSize + plane.getRowStride() - 1) / plane.getRowStride()
            if (rowCount == 0) {
                return
            }
            // Samples per row follow the plane's vertical subsampling: width 640, height 480 and
            // 240 rows give 640 / 2 = 320.
            val bytesPerPixel = screenWidth / (screenHeight / rowCount)
            var outputPos = offset
            var rowOffset = 0
            for (row in 0 until rowCount) {
                var pos = rowOffset
                for (col in 0 until bytesPerPixel) {
                    dst[outputPos] = buffer[pos]
                    outputPos += increment
                    // pixelStride skips interleaved bytes within a row, and rowStride moves to the
                    // next row, so row padding is never copied.
                    pos += plane.getPixelStride()
                }
                rowOffset += plane.getRowStride()
            }
        }

        // Packs the four bounds into one Long. Bits 0–1 hold a width flag, minWidth starts at bit
        // 2, minHeight sits at an offset chosen by that flag, and each max plus one goes at bit 33
        // or heightOffset + 31.
        @JvmStatic
        fun computeConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            require(maxWidth >= minWidth) { "maxWidth($maxWidth) must be >= than minWidth($minWidth)" }
            require(maxHeight >= minHeight) { "maxHeight($maxHeight) must be >= than minHeight($minHeight)" }
            require(minWidth >= 0 && minHeight >= 0) { "minWidth($minWidth) and minHeight($minHeight) must be >= 0" }
            // An unbounded maximum is sized by its minimum, so Int.MAX_VALUE never forces the
            // widest field.
            val safeMaxHeight = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
            val heightFlagSize = BitUtils.bitsNeeded(safeMaxHeight)
            val safeMaxWidth = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
            val widthFlagSize = BitUtils.bitsNeeded(safeMaxWidth)
            require(widthFlagSize + heightFlagSize <= 31) {
                "Can't represent a width of $safeMaxWidth and height of $safeMaxHeight in Constraints"
            }
            // Only bit sizes 13, 15, 16 and 18 are accepted; any other value from bitsNeeded
            // throws IllegalStateException.
            val widthFlags =
                when (widthFlagSize) {
                    13 -> 0b11L
                    15 -> 0b10L
                    16 -> 0b00L
                    18 -> 0b01L
                    else -> error("Should only have the provided constants.")
                }

            // Storing max + 1 frees 0 to mean unbounded: maxWidth 100 stores 101, and
            // Int.MAX_VALUE stores 0.
            val widthSize = if (maxWidth == Int.MAX_VALUE) 0 else maxWidth + 1
            val heightSize = if (maxHeight == Int.MAX_VALUE) 0 else maxHeight + 1
            val heightOffset = AccessibilityDelegateAdapter.minHeightOffsets[widthFlags.toInt()]

            val data = (widthSize.toLong() shl 33) or
                ((minWidth.toLong() shl 2) or widthFlags) or
                (minHeight.toLong() shl heightOffset) or
                (heightSize.toLong() shl (heightOffset + 31))
            return data
        }

        // Returns the SyncHelper future at once; the CaseLambda handler registered on this
        // Deferred is given the completer. If registration throws, the future fails with that
        // exception.
        @JvmStatic
        fun Deferred<*>.asListenableFuture(): SyncHelper<*> {
            val completer = AdLoadState<Any?>()
            val future = SyncHelper(completer)
            completer.future = future
            completer.tag = f_2::class.java
            try {
                invokeOnCompletion(CaseLambda(0, completer, this) as (Throwable?) -> Unit)
                // The tag becomes the descriptive string only after registration succeeds.
                completer.tag = "Deferred.asListenableFuture"
            } catch (e: Exception) {
                future.delegate.setException(e)
            }
            return future
        }

        @JvmStatic
        fun <T> asOutcomeReceiver(continuation: CancellableContinuation<T>): OutcomeReceiver<Any?, Throwable> {
            return OutcomeAdapter(continuation)
        }

        // Gives the default display's full height from getRealSize, or -1 when no WindowManager is
        // returned; getRealDisplayWidth does the same for width.
        @JvmStatic
        fun getRealDisplayHeight(): Int {
            val wm = c_2.j().getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            if (wm == null) {
                return -1
            }
            val point = Point()
            wm.defaultDisplay.getRealSize(point)
            return point.y
        }

        @JvmStatic
        fun getRealDisplayWidth(): Int {
            val wm = c_2.j().getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            if (wm == null) {
                return -1
            }
            val point = Point()
            wm.defaultDisplay.getRealSize(point)
            return point.x
        }

        // Recursively gathers lowercased texts of 1 to 99 characters from TextViews; EditText
        // content is skipped.
        @JvmStatic
        fun collectTextFromView(view: View): ArrayList<String> {
            val texts = ArrayList<String>()
            // This check comes before TextView because EditText is a TextView subclass.
            if (view is EditText) {
                return texts
            }
            if (view is TextView) {
                val text: String = view.text.toString()
                if (text.isNotEmpty() && text.length < 100) {
                    texts.add(text.lowercase(Locale.getDefault()))
                }
                return texts
            }
            // Any other view is searched depth first through the children that ViewTree.children
            // yields.
            ViewTree.children(view).forEach { child ->
                texts.addAll(collectTextFromView(child))
            }
            return texts
        }

        // Substring match of any target in any string; empty lists give false, and an empty target
        // matches every string.
        @JvmStatic
        fun ArrayList<String>.containsAnyString(targets: ArrayList<String>): Boolean {
            return this.any { str ->
                targets.any { target ->
                    str.contains(target)
                }
            }
        }

        // Recurses into directories, naming each entry parent + separator + name; the separator is
        // dropped when d_2.y(parentFolder) returns true.
        @JvmStatic
        @Throws(IOException::class)
        fun addFileToZip(
            fileToZip: File,
            parentFolder: String,
            zipOut: ZipOutputStream
        ): Boolean {
            val fileName: String = StringBuilder().append(parentFolder)
                .append(if (d_2.y(parentFolder)) "" else File.separator)
                .append(fileToZip.getName()).toString()
            if (fileToZip.isDirectory()) {
                val children: Array<File>? = fileToZip.listFiles()
                // An empty directory, or one whose listFiles returns null, becomes one entry
                // ending in '/' so it still appears in the archive.
                if (children != null && children.size != 0) {
                    for (child: File in children) {
                        if (!addFileToZip(child, fileName, zipOut)) {
                            return false
                        }
                    }
                } else {
                    val entry = ZipEntry("$fileName/")
                    entry.comment = null
                    zipOut.putNextEntry(entry)
                    zipOut.closeEntry()
                }
            } else {
                // use closes the input even if a write throws; the file is streamed in 8192-byte
                // chunks.
                BufferedInputStream(FileInputStream(fileToZip)).use { fis ->
                    val entry = ZipEntry(fileName)
                    entry.comment = null
                    zipOut.putNextEntry(entry)
                    val buffer = ByteArray(8192)
                    var length: Int
                    while (fis.read(buffer, 0, buffer.size).also { length = it } != -1) {
                        zipOut.write(buffer, 0, length)
                    }
                    zipOut.closeEntry()
                }
            }
            return true
        }

        @JvmStatic
        @Throws(ModelException::class)
        fun decodeNv21ToBitmap(image: ByteBuffer, width: Int, height: Int, rotation: Int) : Bitmap {
            // The backing array is used directly only when the buffer has one at offset 0.
            // Otherwise bytes 0 to limit are copied into a new array.
            val input : ByteArray = if (image.hasArray() && image.arrayOffset() == 0) {
                image.array()
            } else {
                image.rewind()
                ByteArray(image.limit()).apply { image[this, 0, this.size] }
            }
            val jpegData = nv21ToJpeg(width, height, input)
            val bitmapImage = BitmapFactory.decodeByteArray(jpegData, 0, jpegData.size)
            // The decoded bitmap's own size, not the width and height arguments, bounds the region
            // passed on.
            return rotateBitmap(bitmapImage, rotation, bitmapImage.width, bitmapImage.height)
        }

        // Zero degrees copies the region unrotated; any other angle uses a filtered rotation
        // matrix, so 90 or 270 swaps width and height.
        @JvmStatic
        fun rotateBitmap(bitmapImage: Bitmap, rotationDegrees: Int, screenWidth: Int, screenHeight: Int): Bitmap {
            return if (rotationDegrees == 0) {
                Bitmap.createBitmap(bitmapImage, 0, 0, screenWidth, screenHeight)
            } else {
                val matrix = Matrix()
                matrix.postRotate(rotationDegrees.toFloat())
                Bitmap.createBitmap(bitmapImage, 0, 0, screenWidth, screenHeight, matrix, true)
            }
        }

        // The store's scope runs on the IO dispatcher under a Job from ViewBoundsKt.newJob.
        @JvmStatic
        fun <T> createDataStore(
            name: String,
            serializer: AdSerializer<androidx.datastore.preferences.core.Preferences>?
        ): DataStoreProperty {
            return DataStoreProperty(
                name = name,
                serializer = serializer,
                produceMigrations = n0_2.w as (Context) -> List<androidx.datastore.core.DataMigration<androidx.datastore.preferences.core.Preferences>>,
                scope = CoroutineScope(BackgroundDispatchers.IO + ViewBoundsKt.newJob())
            )
        }

        @JvmStatic
        fun nonNullColorStateList(colorStateList: ColorStateList?): ColorStateList {
            // A null list becomes a transparent one-color list; a non-null list is returned as is
            // on every API level.
            colorStateList?.let {
                if (Build.VERSION.SDK_INT <= 27 &&
                    Color.alpha(it.getDefaultColor()) == 0
                ) {
                    Color.alpha(it.getColorForState(ENABLED_PRESSED_STATES, 0))
                    return it
                } else {
                    return it
                }
            } ?: return ColorStateList.valueOf(Color.TRANSPARENT)
        }

        // A parent class without the interface method throws AbstractMethodError; this is logged
        // and returns false, meaning not consumed. onNestedPreFlingCompat does the same.
        @JvmStatic
        fun ViewParent.onNestedFlingCompat(
            target: View?,
            velocityX: Float,
            velocityY: Float,
            consumed: Boolean
        ): Boolean {
            return try {
                NestedScrollCalls.onNestedFling(this, target, velocityX, velocityY, consumed)
            } catch (abs: AbstractMethodError) {
                Log.e("ViewParentCompat", "ViewParent $this does not implement interface method onNestedFling", abs)
                false
            }
        }

        @JvmStatic
        fun ViewParent.onNestedPreFlingCompat(
            target: View?,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            return try {
                NestedScrollCalls.onNestedPreFling(this, target, velocityX, velocityY)
            } catch (abs: AbstractMethodError) {
                Log.e(
                    "ViewParentCompat",
                    "ViewParent $this does not implement interface method onNestedPreFling", abs)
                false
            }
        }

        // Creates extras when it is null, then stores the text and the selection bounds; a null
        // text is stored as null.
        @JvmStatic
        fun EditorInfo.setSurroundingText(
            text: CharSequence?, selStart: Int, selEnd: Int
        ) {
            if (extras == null) {
                extras = Bundle()
            }
            // SpannableStringBuilder copies the text, so later edits to a mutable source do not
            // change what was stored.
            val sb = if (text == null) null else SpannableStringBuilder(text)
            extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", sb)
            extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selStart)
            extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selEnd)
        }
    }
}
