/*
 * Holds references into one inflated layout whose root is a FrameLayout, with two nested bindings
 * built from child views. Both inflate methods create the view tree and pass it to bind. bind
 * checks each required child in a fixed order and calls the constructor only when all are found,
 * so every field is non-null once an instance exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageLabelBinding footerSection;

    @NonNull
    public final ImageTextBinding headerSection;

    /**
     * Same-typed arguments would compile in either order, so the second must be the header binding
     * and the third the footer binding.
     */
    public ContainerBinding(@NonNull FrameLayout frameLayout, @NonNull ImageTextBinding imageTextBinding, @NonNull ImageLabelBinding imageLabelBinding) {
        this.rootView = frameLayout;
        this.headerSection = imageTextBinding;
        this.footerSection = imageLabelBinding;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ContainerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passing no parent leaves the view detached, and the root's layout params from the XML
        // are not applied.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here, but the parent is still passed so the inflater can
        // build layout params for it. When z is true the parent must not be null, because addView
        // is called on it.
        View inflate = layoutInflater.inflate(2131558699, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ContainerBinding bind(@NonNull View view) {
        // i tracks the ID being looked up at each step, so the exception names the first child
        // that is missing.
        int i = 2131362385;
        // This LinearLayout is only checked for presence; no field keeps it.
        if (((LinearLayout) ViewBindings.findChildViewById(view, 2131362385)) != null) {
            i = 2131362609;
            View headerView = ViewBindings.findChildViewById(view, 2131362609);
            if (headerView != null) {
                ImageTextBinding bind = ImageTextBinding.bind(headerView);
                i = 2131362614;
                View footerView = ViewBindings.findChildViewById(view, 2131362614);
                if (footerView != null) {
                    // The root is cast to FrameLayout, so binding a view of any other type throws
                    // a ClassCastException.
                    return new ContainerBinding((FrameLayout) view, bind, ImageLabelBinding.bind(footerView));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
