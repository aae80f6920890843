package com.bumptech.glide;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import java.util.HashMap;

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

    /** The SDK adapters by network id, made on first use. */
    private static final HashMap<Integer, ads.mediation.BaseAdLoader> platforms = new HashMap<>();

    /**
     * The SDK adapter of a network id (as in the ad config): 4 AdMob, 6 Pangle, 11 Meta Audience
     * Network, 22 TradPlus, 26 TopOn; null for any other id.
     */
    public static synchronized ads.mediation.BaseAdLoader a(int platform) {
        ads.mediation.BaseAdLoader loader = platforms.get(platform);
        if (loader == null) {
            switch (platform) {
                case 4:
                    loader = new ads.mediation.NoOpAdAdapter();
                    break;
                case 6:
                    loader = new ads.mediation.EmptyAdapter();
                    break;
                case 11:
                    loader = new ads.mediation.FacebookBidLoader();
                    break;
                case 22:
                    loader = new ads.mediation.TradPlusAdapter();
                    break;
                case 26:
                    loader = new ads.mediation.AnythinkSdkAdapter();
                    break;
                default:
                    return null;
            }
            platforms.put(platform, loader);
        }
        return loader;
    }

    /** The view with this id under rootView (the bindings' lookup), or null. */
    public static <T extends View> T m(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /**
     * Colours text where it first stands in builder at or after start and makes it a link that runs
     * onClick (underlined when underline); nothing when text is not there. mask is the callers'
     * default-argument mask and changes nothing.
     */
    public static void h(SpannableStringBuilder builder, String text, int start, boolean underline, final int color,
                         final kotlin.jvm.functions.Function0<?> onClick, int mask) {
        int from = builder.toString().indexOf(text, Math.max(start, 0));
        if (text.isEmpty() || from < 0) return;
        final boolean line = underline;
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (onClick != null) onClick.invoke();
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setColor(color);
                paint.setUnderlineText(line);
            }
        }, from, from + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** True for a missing or blank text (a path with nothing to show). */
    public static boolean y(String text) {
        return text == null || text.trim().isEmpty();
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

    /** The clipboard (copying a message puts its text there). */
    public static android.content.ClipboardManager o() {
        return (android.content.ClipboardManager)
                c_2.j().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
    }
}
