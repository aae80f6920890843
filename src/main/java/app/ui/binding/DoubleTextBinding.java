/*
 * Holds references to three text views and a divider inside one inflated layout whose root is a
 * LinearLayout. The inflate methods build the tree and delegate to bind, which checks four
 * required children in order and throws a NullPointerException naming the first one missing. Once
 * an instance exists, every field is non-null. rootView and innerLayout both point to the same
 * root object.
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

public final class DoubleTextBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * Refers to the same LinearLayout as rootView, because bind passes the root for both
     * constructor arguments.
     */
    @NonNull
    public final LinearLayout innerLayout;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final View divider;

    /**
     * The two LinearLayout parameters are filled from the same object by bind, so changing either
     * field's source means changing bind as well.
     */
    public DoubleTextBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull LinearLayout linearLayout2, @NonNull TextView textView3, @NonNull View view) {
        this.rootView = linearLayout;
        this.textOne = textView;
        this.textTwo = textView2;
        this.innerLayout = linearLayout2;
        this.textThree = textView3;
        this.divider = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DoubleTextBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DoubleTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is used only to build layout params. Attaching happens in the next step and
        // only when z is true, in which case the parent must not be null.
        View inflate = layoutInflater.inflate(2131558671, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DoubleTextBinding bind(@NonNull View view) {
        // Each step sets i before its lookup. For example, if the first text view is found but the
        // second is not, i holds the second ID when the exception is built.
        int i = 2131362332;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362332);
        if (textView != null) {
            i = 2131362336;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362336);
            if (textView2 != null) {
                // The root cast happens only after the first two children are found. A missing
                // child is therefore reported before a wrong root type would raise a
                // ClassCastException.
                LinearLayout linearLayout = (LinearLayout) view;
                i = 2131363406;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131363406);
                if (textView3 != null) {
                    i = 2131363557;
                    View dividerView = ViewBindings.findChildViewById(view, 2131363557);
                    if (dividerView != null) {
                        // The root is passed twice, once as rootView and once as innerLayout.
                        return new DoubleTextBinding(linearLayout, textView, textView2, linearLayout, textView3, dividerView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
