/*
 * Base for SDK adapters that hold one load state and queue InitCallback objects until a result
 * arrives. notifyResult sets the state and drains the queue, calling onInitSuccess or onError(str)
 * on each callback. Subclasses supply price formatting, request and id building, the load start
 * and the ad type. The two replace methods route a bid's markup to formatPrice and its notice URL
 * to buildAdId.
 */
package ads.mediation;

import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.Unit;

public abstract class BaseAdLoader {

    /**
     * Volatile so a state written on one thread is seen by isSucceed on others; it starts as NONE.
     */
    public volatile LoadState state = LoadState.NONE;

    /**
     * Raw queue whose items are cast to InitCallback when drained. Callbacks added after a drain
     * finishes stay queued until the next notifyResult.
     */
    public final ConcurrentLinkedQueue pendingCallbacks = new ConcurrentLinkedQueue();

    public abstract String formatPrice(String str, double price);

    public abstract String buildRequest(String str, double price, LossReason reason);

    /** The win notice of a bid (its ad markup) with the winning price filled in. */
    public String replaceAdmPrice(String adm, double price) {
        return formatPrice(adm, price);
    }

    /** The win notice URL of a bid with the winning price filled in. */
    public String replaceNurlPrice(String nurl, double price) {
        return buildAdId(nurl, price);
    }

    public abstract void startLoad(InitResultListener initResultListener);

    public abstract String buildAdId(String str, double price);

    public abstract String getAdType();

    public final void notifyResult(boolean success, String str) {
        // The state is set before draining, so a callback that calls isSucceed already sees the
        // final result.
        state = success ? LoadState.SUCCEED : LoadState.FAILED;

        // Polls until the queue is empty, so each queued callback is removed and called exactly
        // once per notifyResult.
        while (true) {
            InitCallback callback = (InitCallback) pendingCallbacks.poll();
            Unit k;
            if (callback != null) {
                k = Unit.INSTANCE;
            } else {
                callback = null;
                k = null;
            }
            if (k == null) {
                return;
            }

            if (success) {
                if (callback != null) {
                    callback.onInitSuccess();
                }
            } else {
                if (callback != null) {
                    callback.onError(str);
                }
            }
        }
    }

    public final boolean isSucceed() {
        return state == LoadState.SUCCEED;
    }
}
