/*
 * Holds, in three final fields, the ad handler, a shown flag and a load callback for one ad
 * request.
 */
package app.ads4;

import callback.LoadCallback;

import app.requests.RequestBodies;

public final class AdRequest2 {
    public final BaseAdHandler handler;
    public final boolean isShown;
    public final LoadCallback callback;

    public AdRequest2(
            BaseAdHandler callback,
            boolean isShown,
            RequestBodies listener
    ) {
        this.handler = callback;
        this.isShown = isShown;
        this.callback = listener;
    }
}
