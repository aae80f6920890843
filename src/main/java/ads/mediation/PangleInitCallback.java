/*
 * Adapts Pangle's init callback to InitCallback, passing success straight through and reporting
 * failure by its message only; the numeric code is dropped.
 */
package ads.mediation;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public final class PangleInitCallback implements PAGSdk.PAGInitCallback {
    public final InitCallback callback;

    public PangleInitCallback(InitCallback initCallback) {
        this.callback = initCallback;
    }

    @Override
    public final void fail(int i, String str) {
        this.callback.onError(str);
    }

    @Override
    public final void success() {
        this.callback.onInitSuccess();
    }
}
