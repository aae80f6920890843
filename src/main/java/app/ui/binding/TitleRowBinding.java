/*
 * Builds a one-line title binding: inflate creates a LinearLayout root, and bind finds its single
 * TextView, throwing NullPointerException with the resource name if it is absent.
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

public final class TitleRowBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView titleText;

    /**
     * Only stores the two views. The annotations are not checked at run time.
     */
    public TitleRowBinding(@NonNull LinearLayout linearLayout, @NonNull TextView titleText) {
        this.rootView = linearLayout;
        this.titleText = titleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TitleRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout parameters, and the next lines attach only when
        // asked. If attachToParent is true, parent must be non-null.
        View root = inflater.inflate(2131558707, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleRowBinding bind(@NonNull View rootView) {
        // Only one view is needed, so there is no nested chain and no id variable.
        TextView titleText = (TextView) com.bumptech.glide.d_2.m(2131363425, rootView);
        if (titleText != null) {
            return new TitleRowBinding((LinearLayout) rootView, titleText);
        }
        // The same ID appears here as in the lookup above, so the message names the title view's
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131363425)));
    }
}
