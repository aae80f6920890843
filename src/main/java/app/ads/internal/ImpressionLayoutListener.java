/*
 * Runs on the container's first global layout to start impression handling for a native ad. It
 * unregisters itself first. If mgr.a(mgr.n) is true, it sends the VAST error trackers with code
 * "900". Otherwise, guarded by mgr.v so it happens once per manager, it fires the impression at
 * once for the default impression setting, or hands off to ImpressionCheckTask for one-second
 * polling.
 */
package app.ads.internal;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.google.gson.internal.e_2;
import com.tp.adx.open.TPInnerAdListener;
import com.tp.adx.open.TPInnerNativeAd;
import com.tp.adx.sdk.InnerNativeMgr;
import com.tp.adx.sdk.common.InnerTaskManager;
import com.tp.adx.sdk.event.InnerSendEventMessage;
import com.tp.common.InnerImpressionUtils;
import com.tp.vast.VastManager;
import com.tp.vast.VastTracker;

import app.ui.chip.DispatchRunnable;

import java.util.HashSet;

public final class ImpressionLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    
    public final InnerNativeMgr nativeMgr;
    public final ViewTreeObserver observer;
    public final ViewGroup container;
    
    public ImpressionLayoutListener(InnerNativeMgr mgr, ViewTreeObserver obs, ViewGroup cont) {
        this.nativeMgr = mgr;
        this.observer = obs;
        this.container = cont;
    }

    @Override
    public void onGlobalLayout() {
        ViewTreeObserver obs = observer;
        // ViewTreeObserver throws when used after it is no longer alive, so removal is guarded;
        // removal limits this work to a single layout pass.
        if (obs.isAlive()) {
            obs.removeOnGlobalLayoutListener(this);
        }
        InnerNativeMgr mgr = nativeMgr;
        if (mgr.a(mgr.n)) {
            TPInnerNativeAd ad = mgr.o;
            if (ad != null && ad.getVastVideoConfig() != null) {
                // Collecting into a set skips empty tracker contents and sends each distinct error
                // URL once.
                HashSet set = new HashSet();
                for (VastTracker tracker : mgr.o.getVastVideoConfig().getErrorTrackers()) {
                    if (!TextUtils.isEmpty(tracker.getContent())) {
                        set.add(tracker.getContent());
                    }
                }
                String mediaUrl = VastManager.getVastNetworkMediaUrl(mgr.o.getVastVideoConfig());
                TrackingUtils.sendErrorTracking(set, "900", mediaUrl);
            }
        } else if (!mgr.v) {
            // Set before the impression work so any other layout listener on the same manager
            // skips this branch.
            mgr.v = true;
            if (InnerImpressionUtils.isDefaultImpressionSetting(mgr.l)) {
                mgr.w = container;
                InnerTaskManager.getInstance().runOnMainThread(new DispatchRunnable(mgr, 9));
                InnerSendEventMessage msg = mgr.m;
                if (msg != null) {
                    msg.sendShowEndAd(1);
                }
                e_2.f().getClass();
                e_2.k(mgr.o.getVastVideoConfig());
                TrackingUtils.sendImpressionTrackings(mgr.n, mgr.m, VastManager.getVastNetworkMediaUrl(mgr.o.getVastVideoConfig()));
                TPInnerAdListener listener = mgr.e;
                if (listener != null) {
                    listener.onAdImpression();
                }
            } else if (!mgr.h) {
                InnerTaskManager.getInstance().getThreadHandler().postDelayed(new ImpressionCheckTask(mgr, container), 1000L);
            }
        }
    }
}
