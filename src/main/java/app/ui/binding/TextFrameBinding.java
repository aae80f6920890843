/*
 * Binds an inflated layout whose root is a FrameLayout and keeps one text view as messageText.
 * bind also requires a LinearLayout and another text view to exist. It checks the three children
 * in order and throws a NullPointerException naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class TextFrameBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView messageText;

    /**
     * Receives only the root and the text view found by the last lookup in bind.
     */
    public TextFrameBinding(@NonNull FrameLayout frameLayout, @NonNull AppCompatTextView messageText) {
        this.rootView = frameLayout;
        this.messageText = messageText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static TextFrameBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the view stays detached and its root layout params from the XML
        // are not applied.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TextFrameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout params here. When z is true the view is then added to
        // it, so it must be non-null.
        View inflate = layoutInflater.inflate(2131558723, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static TextFrameBinding bind(@NonNull View view) {
        // i holds each ID just before it is looked up, so the exception reports the first child
        // not found.
        int i = 2131362757;
        if (((LinearLayout) ViewBindings.findChildViewById(view, 2131362757)) != null) {
            i = 2131363399;
            // This text view is required but not stored; messageText comes from the next lookup.
            if (((AppCompatTextView) ViewBindings.findChildViewById(view, 2131363399)) != null) {
                i = 2131363503;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363503);
                if (appCompatTextView != null) {
                    // The root must be a FrameLayout, otherwise the cast throws a
                    // ClassCastException.
                    return new TextFrameBinding((FrameLayout) view, appCompatTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
