package http

import okhttp3.MediaType
import okio.BufferedSource
import java.io.IOException
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset

/** An HTTP response handed to an [HttpCallback]. */
interface HttpResponse

/** Told when an HTTP exchange answered or failed. */
interface HttpCallback {
    fun onResponse(response: HttpResponse)

    fun onFailure(e: IOException)
}

/** A response body: its media type, its bytes as a source, and the character reader made from them (kept once made). */
abstract class ResponseContent {
    @JvmField
    var reader: Reader? = null

    abstract fun contentType(): MediaType?

    abstract fun source(): BufferedSource

    abstract fun close()
}

/** Reads [source] as characters in [charset]. */
class CharsetReader(source: BufferedSource, charset: Charset) : Reader() {
    private val delegate = InputStreamReader(source.inputStream(), charset)

    override fun read(buffer: CharArray, offset: Int, length: Int): Int = delegate.read(buffer, offset, length)

    override fun close() = delegate.close()
}
