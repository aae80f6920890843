/*
 * Builds a new OkHttp client on each invoke, with its own Dispatcher, a 10-second connect timeout
 * and 25-second read and write timeouts; nothing is cached between calls.
 */
package ads.mediation

import java.util.concurrent.TimeUnit
import okhttp3.Dispatcher
import okhttp3.OkHttpClient as HttpClient
import okhttp3.OkHttpClient.Builder as HttpClientBuilder

internal object HttpClientFactory : () -> HttpClient {
    override fun invoke(): HttpClient {
        val builder = HttpClientBuilder()
        val dispatcher = Dispatcher()
        builder.dispatcher(dispatcher)
        builder.connectTimeout(10L, TimeUnit.SECONDS)
        builder.readTimeout(25L, TimeUnit.SECONDS)
        builder.writeTimeout(25L, TimeUnit.SECONDS)
        return builder.build()
    }
}
