/*
 * Bundles handlers for several interfaces into one class whose behaviour is chosen by the kind
 * field set at construction, plus static helpers that start screens through intents. The file
 * members work as a set: f opens a file as a read-only ParcelFileDescriptor, b closes such a
 * descriptor, and a reports that class. Methods g, m, u and v read kind on every call, so an
 * instance keeps the branch its constructor picked. Many of the other overrides return fixed
 * values, throw, or do nothing.
 */
package app.news.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log

import com.ai.language.open.translate.ui.news.TodayHistoryDetailActivity
import com.ai.language.open.translate.ui.trans.TextTransActivity

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer

import org.json.JSONException
import org.json.JSONObject

class ImageEncoderHelper : d5.b_2, o6.c_2, z5.a_2, a6.b_2, b6.a0_2, v5.c_2, b6.o_2, e6.p_2, e6.f0_2, v5.q_2,
    com.bumptech.glide.manager.h_2, com.bumptech.glide.manager.g_2, o6.e_2 {
    var kind: Int = 0

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Keeps 1 through 5 as given and turns every other value into 0, so kind 7 or -1 ends up as 0;
     * the second argument is ignored.
     */
    constructor(kind: Int, unused: Int) : this(
        when (kind) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            else -> 0
        }
    )

    /**
     * Only kind is kept, because the values read here are discarded. Their effect is that a
     * missing or non-numeric key throws JSONException and construction fails. Kind 9 needs both
     * preorder time keys, and every other kind needs percentageDiscount.
     */
    @Throws(JSONException::class)
    constructor(json: JSONObject, kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> {
                json.getLong("preorderReleaseTimeMillis")
                json.getLong("preorderPresaleEndTimeMillis")
            }
            else -> json.getInt("percentageDiscount")
        }
    }

    constructor(manager: Any?) : this(kind = 6)

    override fun a(): Class<*> {
        return ParcelFileDescriptor::class.java
    }

    @Throws(IOException::class)
    override fun b(`object`: Any) {
        (`object` as ParcelFileDescriptor).close()
    }

    override fun c(request: com.bumptech.glide.manager.i_2?) {}

    override fun d(model: v5.j_2?, target: x5.k_2?) {}

    override fun e(bitmap: Bitmap?, pool: y5.c_2?) {}

    @Throws(FileNotFoundException::class)
    override fun f(file: File): Any {
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    /**
     * Kind 16 takes data directly as a ByteBuffer, while every other kind unwraps it through
     * resource.get() down to a buffer. In both cases the result is true when n6.b_2.d returns
     * normally and false when it throws IOException.
     */
    override fun g(data: Any, file: File, options: v5.n_2?): Boolean {
        if (kind != 16) {
            val resource = data as x5.g0_2
            val gifDrawable = resource.get() as g6.c_2
            return try {
                // asReadOnlyBuffer gives a view with its own position and limit, so reading it
                // does not move the source buffer's position.
                n6.b_2.d((gifDrawable.n.a.a as u5.e_2).d.asReadOnlyBuffer(), file)
                true
            } catch (e: IOException) {
                Log.isLoggable("GifEncoder", 5)
                false
            }
        }
        val buffer = data as ByteBuffer
        return try {
            n6.b_2.d(buffer, file)
            true
        } catch (e: IOException) {
            Log.isLoggable("ByteBufferEncoder", 3)
            false
        }
    }

    override fun h(f: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun i(activity: Activity?) {}

    override fun isEmpty(): Boolean {
        return true
    }

    override fun j(f: Float): Boolean {
        return false
    }

    override fun k(request: com.bumptech.glide.manager.i_2) {
        request.onStart()
    }

    /**
     * Level 6 is Log.ERROR, so the throwable is logged only when error logging is enabled for the
     * tag, and it is never rethrown.
     */
    override fun l(exception: Throwable?) {
        if (Log.isLoggable("GlideExecutor", 6)) {
            Log.e(
                "GlideExecutor",
                "Request threw uncaught throwable",
                exception
            )
        }
    }

    /**
     * Kind 22 expects a ByteBuffer, which it wraps in e6.e0_2. Any other kind expects a
     * ParcelFileDescriptor, and other data fails with ClassCastException.
     */
    override fun m(retriever: MediaMetadataRetriever, data: Any) {
        if (kind != 22) {
            val descriptor = data as ParcelFileDescriptor
            retriever.setDataSource(descriptor.fileDescriptor)
        } else {
            retriever.setDataSource(e6.e0_2(data as ByteBuffer))
        }
    }

    override fun n(): n5.a_2 {
        throw IllegalStateException("not implemented")
    }

    override fun o(id: v5.j_2?): File? {
        return null
    }

    override fun p(resource: Any?) {}

    override fun q(): Float {
        return 0.0f
    }

    override fun r() {}

    override fun s(): Any {
        return x5.f0_2()
    }

    override fun t(options: v5.n_2?): Int {
        return 1
    }

    /**
     * Kind 15 wraps a d.a_2 built from this instance, and kind 19 uses the factory's Uri to
     * ParcelFileDescriptor entry. Every other kind uses the b6.p_2 to InputStream entry.
     */
    @Suppress("UNCHECKED_CAST")
    override fun u(factory: b6.e0_2): b6.z_2 {
        return when (kind) {
            15 -> {
                val gifFrameLoader = d.a_2(this, 12)
                b6.e_2(gifFrameLoader, 0)
            }

            19 -> b6.g0_2(
                factory.a(
                    Uri::class.java,
                    ParcelFileDescriptor::class.java
                ),
                0
            )

            else -> b6.k0(factory.a(b6.p_2::class.java, InputStream::class.java))
        }
    }

    @Throws(IOException::class)
    override fun v(extractor: MediaExtractor, data: Any) {
        if (kind != 22) {
            val descriptor = data as ParcelFileDescriptor
            extractor.setDataSource(descriptor.fileDescriptor)
        } else {
            extractor.setDataSource(e6.e0_2(data as ByteBuffer))
        }
    }

    override fun w(): Float {
        return 1.0f
    }

    companion object {
        @JvmStatic
        fun startNewsDetail(context: Context, newsId: Long?, index: Int) {
            val intent = Intent(context, TodayHistoryDetailActivity::class.java)
            if (newsId != null) {
                intent.putExtra("NEWS_ID", newsId)
            }
            intent.putExtra("VPlnmwSijG", index)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startTextTrans(
            context: Context,
            preInput: String? = null,
            fromLang: String? = null,
            toLang: String? = null,
            autoTrans: Boolean = false,
            paste: Boolean = false,
            pendingPaste: Boolean = false,
            promptTag: String? = null,
            action: (Intent) -> Unit = {},
        ) {
            val intent = Intent(context, TextTransActivity::class.java)
            intent.putExtra("KEY_PRE_INPUT", preInput)
            intent.putExtra("KEY_FROM_LANG", fromLang)
            intent.putExtra("KEY_TO_LANG", toLang)
            intent.putExtra("KEY_AUTO_TRANS", autoTrans)
            intent.putExtra("KEY_PASTE", paste)
            intent.putExtra("KEY_PENDING_PASTE", pendingPaste)
            intent.putExtra("KEY_PROMPT_TAG", promptTag)
            action(intent)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startListening(context: Context, from: String) {
            val intent = Intent(context, TextTransActivity::class.java)
            intent.putExtra("KEY_START_LISTEN", true)
            intent.putExtra("KEY_FROM", from)
            context.startActivity(intent)
        }
    }
}
