package com.bumptech.glide;

import adcore.AdBase;

/**
 * The app's merged holder that its callers name {@code com.bumptech.glide.l_2}. Built with
 * (ad, adapter, placementId) it is a Pangle native ad bound to a view: n is set once it is
 * rendered, and its interaction listener (com.facebook.internal.g_2 kind 11) reports to adapter.
 */
public final class l_2 {
    public final Object ad;
    public final AdBase adapter;
    public final String placementId;
    public boolean n;

    public l_2(Object ad, AdBase adapter, String placementId) {
        this.ad = ad;
        this.adapter = adapter;
        this.placementId = placementId;
    }
}
