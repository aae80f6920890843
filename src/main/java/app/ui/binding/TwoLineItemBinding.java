/*
 * Binds a two-line row layout whose LinearLayout root also serves as its body layout. bind checks
 * five ids in order, keeps the title, subtitle and divider, and throws a NullPointerException
 * naming the first id that yields null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class TwoLineItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView titleView;

    /**
     * Always the same object as rootLayout, because bind supplies the root for both.
     */
    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final View dividerView;

    public TwoLineItemBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView titleView,
            @NonNull LinearLayout bodyLayout,
            @NonNull TextView subtitleView,
            @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.bodyLayout = bodyLayout;
        this.subtitleView = subtitleView;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TwoLineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoLineItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the layout itself since it never attaches; addView attaches it when
        // asked, and a non-null parent is required then.
        View root = inflater.inflate(2131558682, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoLineItemBinding bind(@NonNull View rootView) {
        int id;
        // Every failed null check falls through to the break, with id marking the view that
        // failed.
        missingId: {
            id = 2131362347;
            TextView titleView = (TextView) com.bumptech.glide.d_2.m(id, rootView);
            if (titleView != null) {
                // The root is cast only after the title check passes.
                LinearLayout rootLinearLayout = (LinearLayout) rootView;
                id = 2131363406;
                TextView view = (TextView) com.bumptech.glide.d_2.m(id, rootView);
                if (view != null) {
                    id = 2131363441;
                    TextView subtitleView = (TextView) com.bumptech.glide.d_2.m(id, rootView);
                    if (subtitleView != null) {
                        id = 2131363503;
                        // Must resolve like the rest; the binding cannot be built without it.
                        TextView view2 = (TextView) com.bumptech.glide.d_2.m(id, rootView);
                        if (view2 != null) {
                            id = 2131363557;
                            View dividerView = com.bumptech.glide.d_2.m(id, rootView);
                            if (dividerView != null) {
                                // Reached only when all five ids resolved.
                                return new TwoLineItemBinding(
                                        rootLinearLayout, titleView, rootLinearLayout, subtitleView, dividerView);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // For instance, a layout missing only the divider passes four checks and reports the
        // divider's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
