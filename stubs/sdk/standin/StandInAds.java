/*
 * Shared support of the ad SDK stand-ins in stubs/sdk (not part of any real SDK): the short load
 * delay, the placeholder ad (a solid shape with the word "Ad") and the full-screen placeholder
 * shown by the interstitial, app-open, splash and rewarded stand-ins (in StandInAdActivity).
 */
package standin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class StandInAds {
    /** Loads of every stand-in succeed this long after they were asked for. */
    public static final long LOAD_DELAY_MS = 300L;

    private static Handler handler;

    private StandInAds() {
    }

    private static Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /** Runs r on the main thread after the load delay. */
    public static void later(Runnable r) {
        handler().postDelayed(r, LOAD_DELAY_MS);
    }

    /** Runs r on the main thread as soon as possible. */
    public static void post(Runnable r) {
        handler().post(r);
    }

    /** A solid rounded shape in the given colour with the word "Ad" in its middle. */
    public static FrameLayout placeholder(Context context, int color, int heightDp) {
        FrameLayout box = new FrameLayout(context);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(8f * context.getResources().getDisplayMetrics().density);
        box.setBackground(shape);
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(Color.WHITE);
        label.setTextSize(18f);
        label.setGravity(Gravity.CENTER);
        box.addView(label, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int height = heightDp > 0
                ? (int) (heightDp * context.getResources().getDisplayMetrics().density)
                : ViewGroup.LayoutParams.MATCH_PARENT;
        box.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        box.setContentDescription("Ad");
        return box;
    }

    /**
     * The placeholder filling a container, with a "Close" button: a tap on the placeholder runs
     * onClick, "Close" removes the view from its parent and runs onClose.
     */
    public static FrameLayout closablePlaceholder(Context context, int color, final Runnable onClick,
                                                  final Runnable onClose) {
        final FrameLayout root = new FrameLayout(context);
        FrameLayout ad = placeholder(context, color, 0);
        ad.setOnClickListener(v -> {
            if (onClick != null) onClick.run();
        });
        root.addView(ad, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(context);
        close.setText("Close");
        close.setTextColor(Color.BLACK);
        close.setBackgroundColor(Color.WHITE);
        close.setPadding(24, 12, 24, 12);
        close.setContentDescription("Close");
        close.setOnClickListener(v -> {
            ViewGroup parent = (ViewGroup) root.getParent();
            if (parent != null) parent.removeView(root);
            if (onClose != null) onClose.run();
        });
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        root.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    /**
     * Shows the full-screen placeholder over the app, in an activity of its own
     * (StandInAdActivity): a tap on the placeholder reports a click, its "Close" button closes it.
     * onShown runs once it is on screen, onClose once it has gone.
     */
    public static void showFullScreen(Context from, int color, final Runnable onShown,
                                      final Runnable onClick, final Runnable onClose) {
        StandInAdActivity.show(from, color, onShown, onClick, onClose);
    }

    /**
     * The context an SDK given a context (not an activity) starts its ad's activity from: the
     * activity, or else the process's application (under Robolectric a context kept from an
     * earlier test's application would start it there).
     */
    public static Context showingContext(Context context) {
        return context instanceof Activity ? context : android.app.ActivityThread.currentApplication();
    }
}
