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

    /** A wait dialog is up behind an interstitial (back home, clear text); set until it is dismissed. */
    public static boolean e;

    /** The view with this id under rootView (the bindings' lookup), or null. */
    public static <T extends View> T m(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** Whether the activity can still show something: neither finishing nor destroyed. */
    public static boolean x(android.app.Activity activity) {
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    /** The text on the clipboard now, or null. */
    public static CharSequence p() {
        android.content.ClipboardManager cm = (android.content.ClipboardManager)
                c_2.j().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        android.content.ClipData clip = cm == null ? null : cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) return null;
        return clip.getItemAt(0).coerceToText(c_2.j());
    }

    /** Empties the clipboard, once its text has been taken. */
    public static void g() {
        android.content.ClipboardManager cm = (android.content.ClipboardManager)
                c_2.j().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        if (cm != null) cm.clearPrimaryClip();
    }
}
