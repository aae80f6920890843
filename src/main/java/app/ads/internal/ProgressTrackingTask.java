/*
 * Runnable that fills a progress URL's macros with an empty error code, so [ERRORCODE] becomes 0,
 * and sends it with EmptyTrackingListener, ignoring the result.
 */
package app.ads.internal;

import com.tp.adx.sdk.tracking.InnerTrackingManager;

public final class ProgressTrackingTask implements Runnable {
    
    public final String trackingUrl;
    public final String assetUri;
    
    public ProgressTrackingTask(String url, String assetUri) {
        this.trackingUrl = url;
        this.assetUri = assetUri;
    }

    @Override
    public void run() {
        InnerTrackingManager.getInstance().innerTracking(
                TrackingUtils.replaceMacros(trackingUrl, "", assetUri), 
                new EmptyTrackingListener());
    }
}
