/*
 * Binds a layout whose root is a FrameLayout and holds a single TextView. bind creates the holder
 * after one required lookup, and both inflate overloads create the root and delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SimpleTextBinding2 implements androidx.viewbinding.ViewBinding {
    public final FrameLayout rootView;

    public final TextView textView;

    public SimpleTextBinding2(
            FrameLayout rootView,
            TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleTextBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleTextBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so bind receives this layout's root rather than the parent.
        View root = inflater.inflate(2131558731, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleTextBinding2 bind(@NonNull View rootView) {
        int id;
        id = 2131362336;
        TextView simpleText = (TextView) com.bumptech.glide.d_2.m(id, rootView);
        // With only one lookup, a null here always leads to the exception naming this id. A root
        // that is not a FrameLayout fails the cast instead.
        if (simpleText != null) {
            return new SimpleTextBinding2(
                    (FrameLayout) rootView,
                    simpleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
