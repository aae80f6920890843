/*
 * Binds a row layout with a title, an icon, a subtitle and a divider under a LinearLayout root.
 * bind checks six ids in order and throws a NullPointerException naming the first one that yields
 * null. The root is used for two fields, so rootLayout and bodyLayout always refer to the same
 * object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

public final class IconRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView titleView;

    /**
     * Same object as rootLayout, because bind passes the root for both.
     */
    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final View dividerView;

    public IconRowBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView titleView,
            @NonNull LinearLayout bodyLayout,
            @NonNull AppCompatImageView iconView,
            @NonNull TextView subtitleView,
            @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.bodyLayout = bodyLayout;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static IconRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconRowBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the root to parent only on request; parent must be
        // non-null in that case.
        View root = inflater.inflate(2131558683, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconRowBinding bind(@NonNull View rootView) {
        int id;
        // The break is reached only when some check failed, with id naming that check.
        missingId: {
            id = 2131362347;
            TextView titleView = (TextView) com.bumptech.glide.d_2.m(id, rootView);
            if (titleView != null) {
                // The root is cast only after the title is found, so a missing title is reported
                // before a wrongly typed root could cause a ClassCastException.
                LinearLayout rootLinearLayout = (LinearLayout) rootView;
                id = 2131362668;
                AppCompatImageView iconView = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
                if (iconView != null) {
                    id = 2131363406;
                    // Checked for presence like the stored views; a null here aborts the bind.
                    TextView view = (TextView) com.bumptech.glide.d_2.m(id, rootView);
                    if (view != null) {
                        id = 2131363441;
                        TextView subtitleView = (TextView) com.bumptech.glide.d_2.m(id, rootView);
                        if (subtitleView != null) {
                            id = 2131363503;
                            TextView view2 = (TextView) com.bumptech.glide.d_2.m(id, rootView);
                            if (view2 != null) {
                                id = 2131363557;
                                View dividerView = com.bumptech.glide.d_2.m(id, rootView);
                                if (dividerView != null) {
                                    // Reached only after all six ids resolved.
                                    return new IconRowBinding(
                                            rootLinearLayout,
                                            titleView,
                                            rootLinearLayout,
                                            iconView,
                                            subtitleView,
                                            dividerView);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, if the first three ids resolve but the subtitle is missing, id holds the
        // subtitle's id and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
