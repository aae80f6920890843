/*
 * Wraps an inflated layout whose root is itself a single TextView with no children. bind only
 * rejects null and casts the view, so rootView is the only reference exposed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding implements ViewBinding {

    @NonNull
    public final TextView rootView;

    public SingleTextBinding(@NonNull TextView textView) {
        this.rootView = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleTextBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The text view is returned detached, without root layout params from the XML.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SingleTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // When z is true the view is added to the parent afterwards, which must then be non-null.
        View inflate = layoutInflater.inflate(2131558724, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static SingleTextBinding bind(@NonNull View view) {
        // A null view throws with the message "rootView". A non-null view that is not a TextView
        // fails at the cast instead.
        if (view != null) {
            return new SingleTextBinding((TextView) view);
        }
        throw new NullPointerException("rootView");
    }
}
