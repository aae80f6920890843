/*
 * Checks that an inflated layout whose root is a RelativeLayout contains six required children:
 * relative layouts, image views and text views. The binding keeps only the root. inflate builds
 * the view and calls bind, which walks the lookups in a fixed order and throws a
 * NullPointerException naming the first missing child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ImageRelativeBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    /**
     * Only the root is stored; none of the children that bind checks are kept.
     */
    public ImageRelativeBinding(@NonNull RelativeLayout relativeLayout) {
        this.rootView = relativeLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageRelativeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root's layout params from the XML are not generated and the view is
        // not attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ImageRelativeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent, if given, only supplies layout params because attachToRoot is false. z then
        // decides whether the view is added, and requires a non-null parent when true.
        View inflate = layoutInflater.inflate(2131558865, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ImageRelativeBinding bind(@NonNull View view) {
        // i always holds the ID of the lookup in progress, which is what the exception message
        // reports.
        int i = 2131362311;
        if (((RelativeLayout) ViewBindings.findChildViewById(view, 2131362311)) != null) {
            i = 2131362636;
            if (((ImageView) ViewBindings.findChildViewById(view, 2131362636)) != null) {
                i = 2131362668;
                if (((ImageView) ViewBindings.findChildViewById(view, 2131362668)) != null) {
                    // The root cast sits between the lookups. A root of the wrong type is detected
                    // only after the first three children are found, and then throws a
                    // ClassCastException rather than the missing-view error.
                    RelativeLayout relativeLayout = (RelativeLayout) view;
                    i = 2131363272;
                    if (((RelativeLayout) ViewBindings.findChildViewById(view, 2131363272)) != null) {
                        i = 2131363394;
                        if (((TextView) ViewBindings.findChildViewById(view, 2131363394)) != null) {
                            i = 2131363503;
                            if (((TextView) ViewBindings.findChildViewById(view, 2131363503)) != null) {
                                // Every lookup above must succeed to reach this point.
                                return new ImageRelativeBinding(relativeLayout);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
