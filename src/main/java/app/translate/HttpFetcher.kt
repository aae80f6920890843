package app.translate

import app.analytics.ServerTimeInterceptor
import java.net.URL
import java.util.concurrent.TimeUnit
import xh.b0
import xh.c0_2
import xh.e0_2
import xh.r_2

object HttpFetcher {

    val defaultHeaders = r_2().apply {
        a(
            "User-Agent",
            "Mozilla/9.0 (Linux; Android 8.0; Nexus 7 Build) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/119.0.0.0 Mobile Safari/537.36"
        )
    }.c()

    val client = c0_2(
        b0().apply {
            b(10, TimeUnit.SECONDS)
            d(10, TimeUnit.SECONDS)
            c(10, TimeUnit.SECONDS)
            a(ServerTimeInterceptor.instance)
        }
    )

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
            val request = e0_2().apply {
                d(defaultHeaders)
                h(url)
                e("GET", null)
            }.b()

            val response = client.a(request).e()
            val code = response.w

            if (code < 300) {
                ApiResult(code, response.z?.l() ?: "")
            } else {
                ApiResult(code, "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResult(404, "")
        }
    }
}
