/*
 * Polls a native ad's container about once a second until it has passed the visibility and
 * coverage checks enough times, then fires the impression. Each run picks a cover image whose size
 * feeds the coverage check and tests the container with InnerImpressionUtils. It then takes one of
 * three paths: count a pass and stop at getValidCount, repost a fresh task on the SDK thread
 * handler after 1000 ms, or, once the count is reached, run the full impression sequence. The pass
 * count lives in the shared manager field x, so successive task instances add to it. Reposting
 * stops once mgr.h is true.
 */
package app.ads.internal;

import android.view.ViewGroup;

import com.google.gson.internal.e_2;
import com.tp.adx.open.TPInnerAdListener;
import com.tp.adx.sdk.InnerNativeMgr;
import com.tp.adx.sdk.bean.TPNativeInfo;
import com.tp.adx.sdk.common.InnerTaskManager;
import com.tp.adx.sdk.event.InnerSendEventMessage;
import com.tp.common.InnerImpressionUtils;
import com.tp.vast.VastManager;

import app.ui.chip.DispatchRunnable;

import java.util.ArrayList;
import java.util.Iterator;

public final class ImpressionCheckTask implements Runnable {
    
    public final InnerNativeMgr nativeMgr;
    public final ViewGroup container;
    
    public ImpressionCheckTask(InnerNativeMgr mgr, ViewGroup cont) {
        this.nativeMgr = mgr;
        this.container = cont;
    }

    @Override
    public void run() {
        InnerNativeMgr mgr = nativeMgr;
        // Prefer the first image asset with id 201, then the first one with id 203
        TPNativeInfo.Asset coverAsset = null;
        TPNativeInfo nativeInfo = mgr.p;
        if (nativeInfo != null) {
            ArrayList<TPNativeInfo.Asset> assets = nativeInfo.getAssets();
            Iterator<TPNativeInfo.Asset> iter = assets.iterator();
            // The outer while(true) runs at most once; its breaks let the second scan be skipped
            // when the first one finds a match.
            while (true) {
                while (iter.hasNext()) {
                    TPNativeInfo.Asset asset = iter.next();
                    if (201 == asset.getId() && asset.getImg() != null) {
                        coverAsset = asset;
                        break;
                    }
                }
                if (coverAsset != null) {
                    break;
                }
                // A fresh iterator is needed because the first one was exhausted by the scan.
                iter = assets.iterator();
                while (iter.hasNext()) {
                    TPNativeInfo.Asset asset = iter.next();
                    if (203 == asset.getId() && asset.getImg() != null) {
                        coverAsset = asset;
                        break;
                    }
                }
                break;
            }
        }
        // With no cover image, isCover is given width and height 0.
        TPNativeInfo.Asset.Img coverImg = coverAsset != null ? coverAsset.getImg() : null;
        
        // The coverage check runs only when the visibility requirement is already met; needVisible
        // is true only if the setting asks for visibility and InnerNativeMgr.a returns false for
        // the container.
        boolean needVisible = InnerImpressionUtils.needViewVisible(mgr.l) && !InnerNativeMgr.a(mgr, container);
        boolean needCover = !needVisible && InnerImpressionUtils.isCover(container, mgr.l,
                coverImg == null ? 0 : coverImg.getW(),
                coverImg == null ? 0 : coverImg.getH());
        if (!needVisible && !needCover) {
            // Passes need not be consecutive, because a failing run reposts without touching
            // mgr.x. With a valid count of 3, the impression fires on the third passing run,
            // however many failures come between.
            if (++mgr.x >= InnerImpressionUtils.getValidCount(mgr.l)) {
                // Same impression sequence as the default-setting path in
                // ImpressionLayoutListener: store the container, dispatch task 9 on the main
                // thread, send show-end, send trackings, notify the listener.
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
                // Each retry posts a new task instance rather than reusing this one.
                InnerTaskManager.getInstance().getThreadHandler().postDelayed(
                    new ImpressionCheckTask(mgr, container), 1000L);
            }
        } else if (!mgr.h) {
            InnerTaskManager.getInstance().getThreadHandler().postDelayed(
                new ImpressionCheckTask(mgr, container), 1000L);
        }
    }
}
