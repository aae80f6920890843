/*
 * Resumes a suspended coroutine with a Retrofit response outcome; a status outside the successful
 * range becomes an HttpException failure instead of a value.
 */
package app.coroutine

import retrofit2.Response
import retrofit2.HttpException as ResponseException
import kotlinx.coroutines.CancellableContinuation

// Mode 0 resumes with the response body, any other mode with the whole response.
class ResponseCallback(private val continuation: CancellableContinuation<Any>, private val mode: Int) : (Response<*>) -> Unit {
    override fun invoke(response: Response<*>) {
        if (mode != 0) {
            continuation.resumeWith(runCatching {
                if (!response.isSuccessful) throw ResponseException(response)
                response
            })
        } else {
            continuation.resumeWith(
                runCatching {
                    if (!response.isSuccessful) throw ResponseException(response)
                    // A successful response with a null body still fails, as a
                    // NullPointerException, because mode 0 must yield a value.
                    response.body() ?: throw NullPointerException("Response body is null: $response")
                }
            )
        }
    }
}
