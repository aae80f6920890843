package ads.mediation;

import netrequest.HttpRequest;
import network.HttpClient;
import network.HttpRequestBuilder;
import runtime.Lazy;
import runtime.LazyKt;
import runtime.LazyThreadSafetyMode;

public abstract class HttpUtil3 {

    /**
     * The client is created once, on first use. Initialization is synchronized across threads.
     */
    public static final Lazy clientLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, HttpClientFactory.INSTANCE);

    public static void sendGetRequest(String str) {
        // A null or empty URL is ignored, and no request is built.
        if ((str == null || str.length() == 0 ? 1 : 0) != 0) {
            return;
        }
        HttpRequestBuilder httpRequestBuilder = new HttpRequestBuilder();
        httpRequestBuilder.url(str);
        httpRequestBuilder.method("GET", null);
        HttpRequest build = httpRequestBuilder.build();
        ((HttpClient) clientLazy.getValue()).execute(build).addListener(new com.google.gson.internal.e_2(7));
    }
}
