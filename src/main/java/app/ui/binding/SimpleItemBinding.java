/*
 * Binds a small item layout with a LinearLayout root and one stored label. bind requires three
 * ids, an image view and two text views, to resolve in order, and throws a NullPointerException
 * naming the first one that yields null.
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

public final class SimpleItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView labelView;

    public SimpleItemBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView labelView) {
        this.rootLayout = rootLayout;
        this.labelView = labelView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; the parent, which must be non-null when attachToParent is true,
        // receives the root through addView.
        View root = inflater.inflate(2131558736, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleItemBinding bind(@NonNull View rootView) {
        int id;
        // A failed check exits here with id still set to the id that produced null.
        missingId: {
            id = 2131362688;
            AppCompatImageView view = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
            if (view != null) {
                // The root is cast to LinearLayout after the image check, so a missing image is
                // reported first.
                LinearLayout rootLinearLayout = (LinearLayout) rootView;
                id = 2131363452;
                TextView view2 = (TextView) com.bumptech.glide.d_2.m(id, rootView);
                if (view2 != null) {
                    id = 2131363466;
                    TextView labelView = (TextView) com.bumptech.glide.d_2.m(id, rootView);
                    if (labelView != null) {
                        // Built only after all three ids resolved; the label comes from the last
                        // id checked.
                        return new SimpleItemBinding(
                                rootLinearLayout,
                                labelView);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
