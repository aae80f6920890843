/*
 * Static helpers that gather tracking URLs from a bid or from VAST data and run one task per URL
 * on the SDK's normal task pool. URLs go into a HashSet, so duplicates are sent once. Macros are
 * filled either while collecting (clicks) or inside each task. Click and impression sends also
 * report a third-party start event and share one TrackingCountdown built from the set size, the
 * message and a callback.
 */
package app.ads.internal;

import android.text.TextUtils;

import com.tp.adx.sdk.bean.TPPayloadInfo;
import com.tp.adx.sdk.common.InnerTaskManager;
import com.tp.adx.sdk.event.InnerSendEventMessage;
import com.tp.adx.sdk.util.InnerLog;
import com.tp.adx.sdk.util.Utils;

import tracking.TrackingCountdown;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;

public abstract class TrackingUtils {
    public static void sendClickTrackings(TPPayloadInfo.SeatBid.Bid bid, 
            InnerSendEventMessage msg, String assetUri) {
        // Nothing is sent, not even the start event, when the bid or the message is null.
        if (bid != null && msg != null) {
            HashSet set = new HashSet();
            if (bid.getExt() != null && bid.getExt().getClkurl() != null) {
                for (String url : bid.getExt().getClkurl()) {
                    if (!TextUtils.isEmpty(url)) {
                        // Macros are expanded before deduplication, and each expansion draws a new
                        // getRandomPwd value. Two identical raw URLs containing [CACHEBUSTING]
                        // therefore both stay in the set.
                        set.add(replaceMacros(url, "", assetUri));
                    }
                }
            }
            InnerLog.v("InnerTrackNotification", "click list:" + set.toString());
            msg.sendThirdClickStart("6245", -1);
            // With no click URLs, the start event is still sent and the countdown is created with
            // size 0.
            TrackingCountdown counter = new TrackingCountdown(set.size(), msg, new ClickTrackingCallback());
            java.util.Iterator iter = set.iterator();
            while (iter.hasNext()) {
                String url = (String) iter.next();
                if (!TextUtils.isEmpty(url)) {
                    InnerTaskManager.getInstance().runNormalTask(
                        new ClickTrackingTask(url, counter));
                }
            }
        }
    }

    /**
     * Example: "x?e=[ERRORCODE]&t=[CONTENTPLAYHEAD]&c=[CACHEBUSTING]&a=[ASSETURI]" with an empty
     * err becomes e=0, t as the local time such as 14:03:07.250, c as Utils.getRandomPwd(8) and a
     * as adUri. An empty or null url returns "".
     */
    public static String replaceMacros(String url, String err, String adUri) {
        if (TextUtils.isEmpty(url)) return "";
        url = url.replace("[ERRORCODE]", TextUtils.isEmpty(err) ? "0" : err);
        String time = new SimpleDateFormat("HH:mm:ss.SSS").format(Calendar.getInstance().getTime());
        url = url.replace("[CONTENTPLAYHEAD]", time);
        return url.replace("[CACHEBUSTING]", Utils.getRandomPwd(8)).replace("[ASSETURI]", adUri);
    }
    
    /**
     * Win URLs are taken from nurl and the ext nurl list and passed unexpanded, with the asset
     * URI, to one SyncHelper task each.
     */
    public static void sendWinNotifications(TPPayloadInfo.SeatBid.Bid bid, String assetUri) {
        if (bid == null) return;
        
        HashSet set = new HashSet();
        if (!TextUtils.isEmpty(bid.getNurl())) {
            set.add(bid.getNurl());
        }
        if (bid.getExt() != null && bid.getExt().getNurl() != null) {
            set.addAll(bid.getExt().getNurl());
        }
        
        InnerLog.v("InnerTrackNotification", "win list:" + set.toString());
        java.util.Iterator iter = set.iterator();
        while (iter.hasNext()) {
            String url = (String) iter.next();
            if (!TextUtils.isEmpty(url)) {
                InnerTaskManager.getInstance().runNormalTask(
                    new SyncHelper(url, assetUri));
            }
        }
    }
    
    public static void sendProgressTracking(String url, String assetUri) {
        if (TextUtils.isEmpty(url)) return;
        InnerLog.v("InnerTrackNotification", "progress list:" + url);
        InnerTaskManager.getInstance().runNormalTask(new ProgressTrackingTask(url, assetUri));
    }
    
    /**
     * The caller's set is used as given, and an empty set logs and sends nothing. Every URL, empty
     * or not, gets a MacroTrackingTask that expands macros with errorCode at run time.
     */
    public static void sendErrorTracking(HashSet urls, String errorCode, String assetUri) {
        HashSet set = urls;
        if (set.size() > 0) {
            InnerLog.v("InnerTrackNotification", "error list:" + set.toString());
            java.util.Iterator iter = set.iterator();
            while (true) {
                if (iter.hasNext()) {
                    String url = (String) iter.next();
                    InnerTaskManager.getInstance().runNormalTask(
                        new MacroTrackingTask(url, errorCode, assetUri));
                } else return;
            }
        }
    }
    
    public static void sendImpressionTrackings(TPPayloadInfo.SeatBid.Bid bid, 
            InnerSendEventMessage msg, String assetUri) {
        if (bid != null && msg != null) {
            HashSet set = new HashSet();
            if (!TextUtils.isEmpty(bid.getBurl())) {
                set.add(bid.getBurl());
            }
            if (bid.getExt() != null && bid.getExt().getBurl() != null) {
                set.addAll(bid.getExt().getBurl());
            }
            if (bid.getExt() != null && bid.getExt().getImpurl() != null) {
                set.addAll(bid.getExt().getImpurl());
            }
            // Removing "" drops empty entries from the ext lists. The early return means that,
            // unlike clicks, the start event and countdown only happen when at least one
            // impression URL remains.
            set.remove("");
            if (set.size() == 0) return;
            
            InnerLog.v("InnerTrackNotification", "imp list:" + set.toString());
            msg.sendThirdShowStart("6145", -1);
            TrackingCountdown counter = new TrackingCountdown(set.size(), msg, new ImpressionTrackingCallback());
            java.util.Iterator iter = set.iterator();
            while (iter.hasNext()) {
                String url = (String) iter.next();
                if (!TextUtils.isEmpty(url)) {
                    // DialogClickListener is the per-URL task here, given the unexpanded URL, the
                    // asset URI and the shared countdown.
                    InnerTaskManager.getInstance().runNormalTask(
                        new DialogClickListener(url, assetUri, counter));
                }
            }
        }
    }
}
