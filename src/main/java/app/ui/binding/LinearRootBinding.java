/*
 * Wraps an inflated layout whose root is a LinearLayout and looks up no children. bind only
 * rejects a null view and casts it, so this binding exposes nothing beyond the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    public LinearRootBinding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearRootBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The view comes back unattached, without root layout params from the XML.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LinearRootBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // When z is true the inflated view is added to the parent afterwards, so the parent must
        // then be non-null.
        View inflate = layoutInflater.inflate(2131558450, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LinearRootBinding bind(@NonNull View view) {
        // Only null is rejected here. Any non-null view is accepted, and one that is not a
        // LinearLayout fails at the cast with a ClassCastException.
        if (view != null) {
            return new LinearRootBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
