/*
 * Binds a LinearLayout row holding title, value and caption text views plus a separator line. bind
 * looks up each required child in order and throws a NullPointerException naming the first id
 * whose lookup yields null. Otherwise it stores the found views, and the root LinearLayout fills
 * both rootLayout and contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.d_2;

import androidx.viewbinding.ViewBinding;
import com.ai.language.open.translate.R;

public final class TextRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Filled from R.id.text_notice.
     */
    @NonNull
    public final TextView captionText;

    /**
     * The same object as rootLayout, because bind passes the cast root for both parameters.
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Filled from R.id.right.
     */
    @NonNull
    public final TextView valueText;

    @NonNull
    public final View separatorView;

    /**
     * Filled from R.id.left, the first view bind requires.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public static TextRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself, so it returns the inflated root. addView
        // attaches it only on request, and bind always receives the root.
        var root = inflater.inflate(2131558681, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextRowBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.left;
        var titleText = (TextView) d_2.m(R.id.left, rootView);
        if (titleText != null) {
            // The root is cast only after R.id.left is found. A root that is not a LinearLayout
            // fails here with ClassCastException, before the remaining lookups run.
            var contentLayout = (LinearLayout) rootView;
            id = R.id.right;
            var valueText = (TextView) d_2.m(R.id.right, rootView);
            if (valueText != null) {
                id = R.id.text_notice;
                var captionText = (TextView) d_2.m(R.id.text_notice, rootView);
                if (captionText != null) {
                    id = R.id.tv_title;
                    // R.id.tv_title must be present for bind to succeed, but no field keeps it.
                    if (((TextView) d_2.m(R.id.tv_title, rootView)) != null) {
                        id = R.id.view_line;
                        var separatorView = d_2.m(R.id.view_line, rootView);
                        if (separatorView != null) {
                            // The root is passed twice, once as rootView and once as
                            // contentLayout.
                            return new TextRowBinding(contentLayout, titleText, contentLayout,
                                    valueText, captionText, separatorView);
                        }
                    }
                }
            }
        }
        // Example: if R.id.right is missing, id was last set to R.id.right, so the message names
        // that view.
        throw new NullPointerException(("Missing required view with ID: " + rootView.getResources().getResourceName(id)));
    }

    public TextRowBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull LinearLayout contentLayout,
                          @NonNull TextView valueText, @NonNull TextView captionText, @NonNull View separatorView) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.captionText = captionText;
        this.titleText = titleText;
        this.valueText = valueText;
        this.separatorView = separatorView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
