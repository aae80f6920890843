/*
 * BaseAdLoader whose pricing and request builders return empty strings or null. startLoad only
 * launches a PangleInitCoroutine, given the listener and this adapter, through CoroutineLauncher
 * with the main and io dispatchers.
 */
package ads.mediation;

import app.coroutines.AppDispatchers;
import app.coroutines.BackgroundDispatchers;
import app.launcher.CoroutineLauncher;

public final class EmptyAdapter extends BaseAdLoader {
    public int retries;

    @Override
    public final String getAdType() {
        return null;
    }

    @Override
    public final String buildAdId(String str, double d) {
        return "";
    }

    @Override
    public final String buildRequest(String str, double d, LossReason reason) {
        return "";
    }

    @Override
    public final String formatPrice(String str, double d) {
        return "";
    }

    @Override
    public final void startLoad(InitResultListener initResultListener) {
        CoroutineLauncher.launch(AppDispatchers.main, BackgroundDispatchers.io, 0, new PangleInitCoroutine(initResultListener, this, null), 2);
    }
}
