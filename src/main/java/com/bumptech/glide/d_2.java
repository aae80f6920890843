package com.bumptech.glide;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The app's merged static helpers that its callers name {@code com.bumptech.glide.d_2}. Each member
 * does what its call sites need.
 */
public final class d_2 {
    private d_2() {
    }

    /** The view with this id under rootView (the bindings' lookup), or null. */
    public static <T extends View> T m(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
