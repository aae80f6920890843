package app.network

import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resumeWithException

/**
 * The Retrofit callback that app.coroutine's suspending requests enqueue: a response goes to
 * [onResponse] (a ResponseCallback, which resumes the caller), a failure resumes [continuation]
 * with the exception.
 */
class CallbackAdapter(
    private val onResponse: (Response<*>) -> Unit,
    private val continuation: CancellableContinuation<Any>
) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        onResponse.invoke(response)
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }
}
