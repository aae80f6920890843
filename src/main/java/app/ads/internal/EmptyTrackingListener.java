/*
 * Tracking listener whose success and failure callbacks both do nothing, for requests whose result
 * is ignored.
 */
package app.ads.internal;

import com.tp.adx.sdk.tracking.InnerTrackingManager;

public final class EmptyTrackingListener implements InnerTrackingManager.InnerTrackingListener {
    
    @Override
    public void onSuccess(String msg) {
    }
    
    @Override
    public void onFailed(int code, String msg) {
    }
}
