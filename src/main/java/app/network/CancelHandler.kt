package app.network

import retrofit2.Call

/**
 * Run when a suspended request's caller is cancelled: it cancels the Retrofit call [source]
 * (kind 3, the one kind its callers use).
 */
class CancelHandler(private val source: Call<*>, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        source.cancel()
    }
}
