/*
 * Second multi-interface handler whose behaviour depends on kind, which defaults to 22, paired
 * with static helpers for an HTTP GET and the language picker. Its stream members form a set: f
 * opens a FileInputStream, b closes it, and a reports InputStream. The media members read from
 * AssetFileDescriptor slices, while c copies a buffer's bytes into an array for e6.b0.
 */
package app.news.adapter

import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri

import com.ai.language.open.translate.ui.base.BaseActivity
import com.ai.language.open.translate.ui.trans.LanguageSelectActivity

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.Buffer
import java.nio.ByteBuffer

import org.json.JSONException
import org.json.JSONObject

class MediaDataLoader : a6.b_2, b6.a0_2, b6.o_2, e6.f0_2, h6.a_2, com.bumptech.glide.manager.n_2 {
    var kind: Int = 22

    constructor()

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Keeps 1 through 6 and maps all other values to 0; the second argument is ignored.
     */
    constructor(kind: Int, unused: Int) : this(
        when (kind) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            6 -> 6
            else -> 0
        }
    )

    /**
     * The values read here are discarded, so only whether the keys are present matters. getInt and
     * getLong throw JSONException on a missing key, while optInt in the default branch returns 0
     * and does not throw.
     */
    @Throws(JSONException::class)
    constructor(json: JSONObject, kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> {
                json.getInt("maximumQuantity")
                json.getInt("remainingQuantity")
            }

            10 -> {
                json.getLong("startTimeMillis")
                json.getLong("endTimeMillis")
            }

            else -> {
                json.getInt("commitmentPaymentsCount")
                json.optInt("subsequentCommitmentPaymentsCount")
            }
        }
    }

    override fun a(): Class<*> {
        return InputStream::class.java
    }

    @Throws(IOException::class)
    override fun b(`object`: Any) {
        (`object` as InputStream).close()
    }

    /**
     * Unwraps the resource down to a ByteBuffer and returns e6.b0 built from a byte array holding
     * that buffer's content.
     */
    override fun c(input: x5.g0_2, size: v5.n_2?): x5.g0_2 {
        val bytes = (input.get() as g6.c_2)
            .n
            .a
            .a as u5.e_2

        val buffer: ByteBuffer = bytes.d.asReadOnlyBuffer()
        val safeArray = if (!buffer.isReadOnly && buffer.hasArray()) {
            r1.b_2(buffer.array(), buffer.arrayOffset(), buffer.limit())
        } else {
            null
        }

        // Reuse the backing array only when it covers the whole buffer
        val array: ByteArray
        if (safeArray != null && safeArray.b == 0 && safeArray.c == (safeArray.d as ByteArray).size) {
            array = buffer.array()
        } else {
            // On the copy path, position is set to 0 on a fresh view, so get copies from the first
            // byte up to limit without moving the original buffer; a limit of 100 gives a filled
            // 100-byte array.
            val readOnlyBuffer = buffer.asReadOnlyBuffer()
            array = ByteArray(readOnlyBuffer.limit())
            (readOnlyBuffer as Buffer).position(0)
            readOnlyBuffer.get(array)
        }

        return e6.b0(array)
    }

    @Throws(FileNotFoundException::class)
    override fun f(file: File): Any {
        return FileInputStream(file)
    }

    /**
     * Kind 14 swallows the throwable; every other kind rethrows it wrapped in a RuntimeException.
     */
    override fun l(e: Throwable) {
        if (kind != 14) {
            throw RuntimeException("Request threw uncaught throwable", e)
        }
    }

    /**
     * Passing startOffset and length limits reading to the asset's own byte range within the
     * descriptor's file, as v does for the extractor.
     */
    override fun m(retriever: MediaMetadataRetriever, asset: Any) {
        val afd = asset as AssetFileDescriptor
        retriever.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
    }

    /**
     * Kind 16 wraps a j5.c_2 built from this instance, and 17 builds b6.g_2 directly. Kinds 19 and
     * 20 use the factory's Uri entries for AssetFileDescriptor and InputStream. Any other kind,
     * including the default 22, uses the b6.p_2 to InputStream entry with 1 as the second
     * argument.
     */
    @Suppress("UNCHECKED_CAST")
    override fun u(factory: b6.e0_2): b6.z_2 {
        return when (kind) {
            16 -> {
                val drawableLoader = j5.c_2(this, 17)
                b6.e_2(drawableLoader, 0)
            }

            17 -> b6.g_2(0)

            19 -> b6.g0_2(factory.a(Uri::class.java, AssetFileDescriptor::class.java), 0)

            20 -> b6.g0_2(factory.a(Uri::class.java, InputStream::class.java), 0)

            else -> b6.g0_2(factory.a(b6.p_2::class.java, InputStream::class.java), 1)
        }
    }

    @Throws(IOException::class)
    override fun v(extractor: MediaExtractor, `object`: Any) {
        val afd = `object` as AssetFileDescriptor
        extractor.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun openConnection2(s: String): j5.a_2 {
            val connection = URL(s).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connect()
            return j5.a_2(connection)
        }

        @JvmStatic
        fun startLanguageSelect(context: BaseActivity, isFrom: Boolean) {
            val intent = Intent(context, LanguageSelectActivity::class.java)
            intent.putExtra("KEY_IS_FROM", isFrom)
            context.startActivityForResult(intent, 1938)
        }
    }
}
