package com.bumptech.glide.manager;

import ads.mediation.AdSession2;
import ads.mediation.BaseAd;
import app.adinfo.AdInfo;

/**
 * The app's merged holder that its callers name {@code com.bumptech.glide.manager.r_2}. Built
 * with a session it is the manager of one ad: w is the session (AdSession2) the ad loads for, v
 * is set once the ad reported it is ready, and a(...) hands a failed load back to the session.
 * Built with a kind it is a plain holder of u.
 */
public final class r_2 {
    public final int kind;
    public final Object w;
    public boolean v;
    public Object u;

    public r_2(AdSession2 session) {
        this.kind = 0;
        this.w = session;
    }

    public r_2(int kind) {
        this.kind = kind;
        this.w = null;
    }

    /** The ad failed to load (code, message): the session goes on with its next source. */
    public void a(BaseAd ad, AdInfo info, int code, String message) {
        if (w instanceof AdSession2) ((AdSession2) w).onAdFailed(ad, info, code, message);
    }
}
