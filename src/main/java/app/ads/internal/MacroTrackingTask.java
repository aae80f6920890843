/*
 * Runnable that fills a tracking URL's macros with an error code and asset URI, then sends it
 * through InnerTrackingManager with an AdLoadListener. Macros are replaced inside run, so the
 * timestamp and cache-busting value reflect when the request is actually sent.
 */
package app.ads.internal;

import com.tp.adx.sdk.tracking.InnerTrackingManager;

public final class MacroTrackingTask implements Runnable {
    
    public final String url;
    public final String errorCode;
    public final String assetUri;
    
    public MacroTrackingTask(String url, String errorCode, String assetUri) {
        this.url = url;
        this.errorCode = errorCode;
        this.assetUri = assetUri;
    }

    @Override
    public void run() {
        InnerTrackingManager.getInstance().innerTracking(
                TrackingUtils.replaceMacros(url, errorCode, assetUri), 
                new AdLoadListener());
    }
}
