/*
 * Shared support of the ad SDK stand-ins in stubs/sdk (not part of any real SDK): the short load
 * delay, the placeholder ad (a solid shape with the word "Ad") and the full-screen placeholder
 * shown by the interstitial, app-open, splash and rewarded stand-ins.
 */
package standin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
     * Shows the full-screen placeholder over the activity: a tap on the placeholder reports a
     * click, its "Close" button closes it. onShown runs once it is on screen.
     */
    public static Dialog showFullScreen(Activity activity, int color, final Runnable onShown,
                                        final Runnable onClick, final Runnable onClose) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(activity);
        FrameLayout ad = placeholder(activity, color, 0);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) onClick.run();
            }
        });
        root.addView(ad, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(activity);
        close.setText("Close");
        close.setTextColor(Color.BLACK);
        close.setBackgroundColor(Color.WHITE);
        close.setPadding(24, 12, 24, 12);
        close.setContentDescription("Close");
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END);
        root.addView(close, lp);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(d -> {
            if (onClose != null) onClose.run();
        });
        dialog.setCancelable(false);
        dialog.setContentView(root);
        dialog.show();
        if (onShown != null) post(onShown);
        return dialog;
    }
}
