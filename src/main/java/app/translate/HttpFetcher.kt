/*
 * Runs blocking HTTP GET requests through one shared OkHttp client with ten-second timeouts and a
 * fixed User-Agent header, turning every outcome into an ApiResult of status code and body text,
 * with 404 and an empty body standing for any local failure.
 */
package app.translate

import app.analytics.ServerTimeInterceptor
import java.net.URL
import java.util.concurrent.TimeUnit
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request

object HttpFetcher {

    val defaultHeaders = Headers.Builder().apply {
        add(
            "User-Agent",
            "Mozilla/9.0 (Linux; Android 8.0; Nexus 7 Build) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/119.0.0.0 Mobile Safari/537.36"
        )
    }.build()

    val client = OkHttpClient.Builder().apply {
            connectTimeout(10, TimeUnit.SECONDS)
            writeTimeout(10, TimeUnit.SECONDS)
            readTimeout(10, TimeUnit.SECONDS)
            addInterceptor(ServerTimeInterceptor.instance)
        }.build()

    fun fetchUrl(url: String?): ApiResult {
        if (url.isNullOrEmpty()) return ApiResult(404, "")

        val isValidUrl = try {
            URL(url)
            true
        } catch (e: Exception) {
            false
        }

        if (!isValidUrl) return ApiResult(404, "")

        return try {
            val request = Request.Builder().apply {
                headers(defaultHeaders)
                url(url)
                method("GET", null)
            }.build()

            val response = client.newCall(request).execute()
            val code = response.code

            // Below 300 the whole body is read as text, a missing body giving an empty string;
            // otherwise only the code is kept and the response is closed, so a 500 yields
            // ApiResult(500, "").
            if (code < 300) {
                ApiResult(code, response.body?.string() ?: "")
            } else {
                response.close()
                ApiResult(code, "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResult(404, "")
        }
    }
}
