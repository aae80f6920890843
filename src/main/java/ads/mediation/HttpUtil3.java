/*
 * Sends GET requests through one OkHttpClient that is created lazily, under a lock, on first use
 * and then shared. Requests are enqueued asynchronously, so callers return at once and never see
 * the response.
 */
package ads.mediation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public abstract class HttpUtil3 {

    public static final Lazy clientLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, HttpClientFactory.INSTANCE);

    public static void sendGetRequest(String str) {
        // A null or empty URL is ignored and no request is made.
        if ((str == null || str.length() == 0 ? 1 : 0) != 0) {
            return;
        }
        Request.Builder httpRequestBuilder = new Request.Builder();
        httpRequestBuilder.url(str);
        httpRequestBuilder.method("GET", null);
        Request build = httpRequestBuilder.build();
        ((OkHttpClient) clientLazy.getValue()).newCall(build).enqueue(new com.google.gson.internal.e_2(7));
    }

    /** Sends a win or loss notice: a GET of the URL whose answer is not read. */
    public static void send(String url) {
        sendGetRequest(url);
    }
}
