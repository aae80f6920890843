/*
 * AdLoader whose bid token and bid extra calls each return an empty string and whose version is
 * null. initialize only launches SdkInitCoroutine with the listener on BackgroundDispatchers.io,
 * so the listener hears back from that coroutine, not from this call.
 */
package ads.mediation;

import app.coroutines.AppDispatchers;
import app.coroutines.BackgroundDispatchers;
import app.launcher.CoroutineLauncher;

public final class NoOpAdAdapter extends AdLoader {
    @Override
    public final String getBidToken(String unitId, double price) {
        return "";
    }

    @Override
    public final String requestBidToken(String unitId, double price, LossReason reason) {
        return "";
    }

    @Override
    public final void initialize(InitResultListener listener) {
        CoroutineLauncher.launch(AppDispatchers.scope, BackgroundDispatchers.io, 0, new SdkInitCoroutine(listener, null), 2);
    }

    @Override
    public final String getBidExtra(String unitId, double price) {
        return "";
    }

    @Override
    public final String getVersion() {
        return null;
    }
}
