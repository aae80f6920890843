/*
 * Holds references to a nested LinearLayout and a divider view inside an inflated layout whose
 * root is a LinearLayout. It also requires three more children that it does not keep. bind checks
 * five children in a fixed order and throws a NullPointerException naming the first one absent.
 * Every field is non-null once the constructor runs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding2 implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout leftLayout;

    /**
     * The second argument becomes leftLayout and the third becomes divider. bind fills leftLayout
     * from the third child it looks up, not from the root.
     */
    public LinearTextBinding2(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull View view) {
        this.rootView = linearLayout;
        this.leftLayout = linearLayout2;
        this.divider = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearTextBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        // Returns a detached view whose root layout params from the XML are not applied.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LinearTextBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false; the optional attach happens below and needs a non-null parent
        // when z is true.
        View inflate = layoutInflater.inflate(2131558670, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LinearTextBinding2 bind(@NonNull View view) {
        // i records the ID of the current lookup, so the exception names exactly the child that
        // was absent.
        int i = 2131362336;
        if (((TextView) ViewBindings.findChildViewById(view, 2131362336)) != null) {
            // Casting the root after the first check means a missing first text view is reported
            // before a wrong root type would raise a ClassCastException.
            LinearLayout rootLayout = (LinearLayout) view;
            i = 2131362750;
            // Required but not stored, unlike the lookup that follows, which becomes leftLayout.
            if (((LinearLayout) ViewBindings.findChildViewById(view, 2131362750)) != null) {
                i = 2131362757;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362757);
                if (linearLayout != null) {
                    i = 2131363494;
                    if (((TextView) ViewBindings.findChildViewById(view, 2131363494)) != null) {
                        i = 2131363557;
                        View dividerView = ViewBindings.findChildViewById(view, 2131363557);
                        if (dividerView != null) {
                            // Only the root, the stored LinearLayout and the divider are passed
                            // on; the other checked children are discarded.
                            return new LinearTextBinding2(rootLayout, linearLayout, dividerView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
