/*
 * Creates and starts an Open Measurement session for a native ad, then reports the ad loaded. It
 * scans the event trackers for one with event 555, method 2 and a non-empty URL, taking its URL,
 * verification parameters and vendor key. It asks AdSessionUtil for a VIDEO or NATIVE_DISPLAY
 * session depending on whether a VAST config exists. The session, AdEvents and, for video,
 * MediaEvents are stored on the manager. A Throwable at any step ends the run, leaving only the
 * fields set so far.
 */
package app.ads.internal;

import android.text.TextUtils;

import com.iab.omid.library.tradplus.adsession.AdEvents;
import com.iab.omid.library.tradplus.adsession.CreativeType;
import com.iab.omid.library.tradplus.adsession.media.MediaEvents;
import com.iab.omid.library.tradplus.adsession.media.Position;
import com.iab.omid.library.tradplus.adsession.media.VastProperties;
import com.tp.ads.adx.utils.AdSessionUtil;
import com.tp.adx.sdk.InnerNativeMgr;
import com.tp.adx.sdk.bean.TPNativeInfo;
import com.tp.adx.sdk.common.GlobalInner;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

public final class OmSessionStarter implements Runnable {
    
    public final InnerNativeMgr nativeMgr;
    
    public OmSessionStarter(InnerNativeMgr mgr) {
        this.nativeMgr = mgr;
    }

    @Override
    public void run() {
        InnerNativeMgr mgr = nativeMgr;
        try {
            String verificationParams = null;
            String vendorKey = null;
            URL contentUrl = null;
            
            ArrayList<TPNativeInfo.EventTracker> trackers = mgr.p.getEventTrackers();
            if (trackers == null) {
                verificationParams = null;
                contentUrl = null;
                vendorKey = null;
            } else {
                Iterator<TPNativeInfo.EventTracker> iter = 
                        mgr.p.getEventTrackers().iterator();
                while (iter.hasNext()) {
                    // Every match overwrites contentUrl, so the last matching tracker's URL is
                    // used, while the parameters and vendor key come from the last match that has
                    // an ext.
                    TPNativeInfo.EventTracker tracker = iter.next();
                    if (tracker.getEvent() == 555 && tracker.getMethod() == 2 && 
                            !TextUtils.isEmpty(tracker.getUrl())) {
                        // A malformed URL throws here, the catch below ends the run, and no
                        // session is created.
                        contentUrl = new URL(tracker.getUrl());
                        TPNativeInfo.EventTracker.Ext ext = tracker.getExt();
                        if (ext != null) {
                            verificationParams = ext.getVerification_parameters();
                            vendorKey = ext.getVendorkey();
                        }
                    }
                }
            }
            
            // The VAST config decides the creative type, whether MediaEvents are created and
            // whether the loaded event carries VastProperties.
            boolean hasVideo = mgr.o.getVastVideoConfig() != null;
            mgr.i = AdSessionUtil.getNativeAdSession(GlobalInner.getInstance().getContext(), 
                    contentUrl, verificationParams, vendorKey, null, 
                    hasVideo ? CreativeType.VIDEO : CreativeType.NATIVE_DISPLAY);
            
            if (mgr.i != null) {
                mgr.j = AdEvents.createAdEvents(mgr.i);
                if (hasVideo) {
                    mgr.k = MediaEvents.createMediaEvents(mgr.i);
                    // mgr.r receives the session and MediaEvents only if it is already set.
                    if (mgr.r != null) {
                        mgr.r.setMediaEvent(mgr.i, mgr.k);
                    }
                }
                // AdEvents and MediaEvents are created before start and loaded is fired after it,
                // the order the OMID API expects.
                mgr.i.start();
                AdEvents adEvents = mgr.j;
                if (adEvents != null) {
                    if (hasVideo) {
                        // Video is declared non-skippable, with the first flag true and a
                        // standalone position.
                        VastProperties props = VastProperties.createVastPropertiesForNonSkippableMedia(
                                true, Position.STANDALONE);
                        mgr.j.loaded(props);
                    } else {
                        adEvents.loaded();
                    }
                }
            }
        } catch (Throwable t) {
        }
    }
}
