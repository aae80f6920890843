/*
 * OkHttp interceptor that keeps an offset from SystemClock.elapsedRealtime to the server's clock,
 * taken from the HTTP Date header of the fastest response seen so far, so server time can be
 * estimated as elapsedRealtime plus serverTimeOffset.
 */
package app.analytics

import android.os.SystemClock

import java.util.Date

import okhttp3.Response as j0_2

class ServerTimeInterceptor : okhttp3.Interceptor {
    var serverTimeOffset: Long // 服务器时间 - elapsedRealtime
        = 0

    var hasServerTime = false
    /** 选最小 RTT 的样本，除去网络抖动 */
    @Volatile
    var minRoundTrip = Long.MAX_VALUE



   override fun intercept(chain: okhttp3.Interceptor.Chain): j0_2 {
        val req = chain.request()
        val t0: Long = SystemClock.elapsedRealtime()
        val resp: j0_2 = chain.proceed(req)
        val t3: Long = SystemClock.elapsedRealtime()
        val roundTrip: Long = t3 - t0

        val headers = resp.headers
        // A response is used only if its round trip beats the best so far; the first one always
        // does because minRoundTrip starts at Long.MAX_VALUE. Header parse errors are swallowed.
        if (headers != null && roundTrip < minRoundTrip) {
            try {
                val serverDate: Date? = headers.getDate("Date")
                if (serverDate != null) {
                    val time = serverDate.time
                    synchronized(this) {
                        serverTimeOffset = time - SystemClock.elapsedRealtime()
                        hasServerTime = true
                    }
                    minRoundTrip = roundTrip
                }
            } catch (ignored: Throwable) {
            }
        }

        return resp
    }

    companion object {
        @JvmField
        val instance: ServerTimeInterceptor = ServerTimeInterceptor()
    }
}
