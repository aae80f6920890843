/*
 * Connects video player callbacks to an InnerActivity's views and tracking. Start shows the view
 * chosen by act.w0. For the default impression setting it then fires the impression sequence at
 * once; otherwise it posts an AdLoadState check after 1000 ms. Progress updates refresh either a
 * seconds-left text or a percentage bar, and show act.G once enough time has played. Completion
 * hides the views, sends show-end and releases act.n. e_2.h receives 0 at start, each reported
 * progress, and 100 at completion.
 */
package app.ads.internal;

import android.view.View;

import com.google.gson.internal.e_2;
import com.tp.adx.open.TPInnerMediaView;
import com.tp.adx.sdk.common.InnerTaskManager;
import com.tp.adx.sdk.ui.InnerActivity;
import com.tp.adx.sdk.util.InnerLog;
import com.tp.common.InnerImpressionUtils;
import com.tp.vast.VastManager;

import animation.AnimationEndListener;
import app.ui.chip.DispatchRunnable;

public final class VideoPlayerListener implements TPInnerMediaView.OnPlayerListener {
    
    public final InnerActivity activity;
    
    public VideoPlayerListener(InnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoMute() {
    }

    @Override
    public void onVideoNoMute() {
    }

    @Override
    public void onVideoPlayCompletion() {
        InnerActivity act = activity;
        // Completion sets U when Q is 1 even if the 30-second threshold in onVideoUpdateProgress
        // was never crossed.
        if (!act.U && act.Q == 1) {
            act.U = true;
        }
        
        // w0 picks the views: 1 hides D and C, 2 hides u0, and any other value hides v0; start and
        // progress use the same split.
        int key = act.w0;
        View targetView = null;
        if (key == 1) {
            act.D.setVisibility(View.GONE);
            targetView = act.C;
        } else {
            targetView = (key == 2) ? act.u0 : act.v0;
        }
        targetView.setVisibility(View.GONE);
        
        act.w.sendShowEndAd(1);
        act.g();
        
        if (act.J != null) {
            act.J.onVideoEnd();
        }
        if (act.v != null) {
            e_2.f().getClass();
            e_2.h(100, act.v);
        }
        
        if (act.n != null) {
            act.n.release();
        }
    }

    @Override
    public void onVideoPlayProgress(int progress) {
        InnerActivity act = activity;
        if (act.v != null) {
            e_2.f().getClass();
            e_2.h(progress, act.v);
        }
    }

    @Override
    public void onVideoPlayStart() {
        InnerActivity act = activity;
        if (act.J != null) {
            act.J.onVideoStart();
        }
        if (act.v != null) {
            e_2.f().getClass();
            e_2.h(0, act.v);
        }
        
        int key = act.w0;
        View targetView = null;
        if (key == 1) {
            act.D.setVisibility(View.VISIBLE);
            targetView = act.C;
        } else {
            // For the bar views, u0 or v0 is started with x0 and an AnimationEndListener on this
            // activity.
            AnimationEndListener animListener = new AnimationEndListener(act, 1);
            if (key == 2) {
                act.u0.a(act.x0, animListener);
                targetView = act.u0;
            } else {
                act.v0.a(act.x0, animListener);
                targetView = act.v0;
            }
        }
        targetView.setVisibility(View.VISIBLE);
        
        // Default setting: impression trackings and onAdImpression fire immediately, then
        // AdLoadState tasks 3 and 4 are queued on the main thread in that order. Otherwise task 2
        // is posted after one second.
        if (InnerImpressionUtils.isDefaultImpressionSetting(act.e0)) {
            e_2.f().getClass();
            e_2.k(act.v);
            TrackingUtils.sendImpressionTrackings(act.u, act.w, 
                    VastManager.getVastNetworkMediaUrl(act.v));
            
            if (act.J != null) {
                act.J.onAdImpression();
            }
            InnerTaskManager.getInstance().runOnMainThread(new AdLoadState(act, 3));
            InnerTaskManager.getInstance().runOnMainThread(new AdLoadState(act, 4));
        } else {
            InnerLog.v("InnerSDK", "checkVisible:");
            InnerTaskManager.getInstance().getThreadHandler()
                    .postDelayed(new AdLoadState(act, 2), 1000L);
        }
    }

    @Override
    public void onVideoShowFailed() {
        final int N0 = InnerActivity.E0;
        InnerActivity act = activity;
        // Failure is reported with code "405" through act.f, followed by the same act.g call used
        // on completion.
        act.f("405");
        act.g();
    }

    @Override
    public void onVideoUpdateProgress(int current, int total) {
        final int N0 = InnerActivity.E0;
        InnerActivity act = activity;
        
        // remaining is in seconds; for example, total 15000 ms and current 4200 ms give 10.8.
        double remaining = 0.0d;
        try {
            double totalMs = new Integer(total).doubleValue();
            double playedMs = new Integer(current).doubleValue();
            remaining = new Double((totalMs - playedMs) / 1000.0d);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        
        // Task 7 is dispatched on the main thread on every update, but only for videos longer than
        // 1000 ms.
        if (total > 1000) {
            InnerTaskManager.getInstance().runOnMainThread(new DispatchRunnable(this, 7));
        }
        
        InnerLog.d("videoPlayTime = " + remaining);
        if (remaining > 0.0d) {
            try {
                if (act.w0 == 1) {
                    try {
                        double totalMs = new Integer(total).doubleValue();
                        double playedMs = new Integer(current).doubleValue();
                        remaining = new Double((totalMs - playedMs) / 1000.0d);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    // The value is truncated and then 1 is added, so 10.8 shows "11s" and exactly
                    // 10.0 also shows "11s".
                    int displaySec = new Double(remaining).intValue() + 1;
                    act.D.setText(displaySec + "s");
                } else {
                    double duration = new Integer(total).doubleValue();
                    double progress = new Integer(current).doubleValue();
                    // Example: 4200 of 15000 ms gives 28.0, set on the bar as 28.
                    double pct = (progress / duration) * 100.0d;
                    int progressInt = new Double(pct).intValue();
                    
                    InnerLog.d("progressD = " + pct + " progress = " + 
                            progressInt + " progress = " + current + " maxlength = " + total);
                    
                    (act.w0 == 2 ? act.u0 : act.v0).setProgress(progressInt);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            
            // The threshold in seconds comes from b0 when Q is 1 and from g0 otherwise.
            int skipSec = (act.Q == 1) ? act.b0 : act.g0;
            
            // This block needs act.n.getDuration() in whole seconds to exceed the threshold. With
            // threshold 5 and a 15000 ms video, played seconds (total/1000 - remaining) are 4.2 at
            // 4200 ms and 5.1 at 5100 ms, so G appears from the latter unless d0 is set.
            if ((act.n.getDuration() / 1000) > skipSec) {
                // current/1000 > 30 first holds at 31000 ms.
                if (act.Q == 1 && (current / 1000) > 30 && !act.U) {
                    act.U = true;
                }
                if ((total / 1000) - remaining > skipSec && !act.d0) {
                    act.G.setVisibility(View.VISIBLE);
                }
            }
        } else if (!act.U && act.Q == 1) {
            act.U = true;
        }
    }
}
