/*
 * Checks that an inflated layout whose root is a LinearLayout holds six required children: three
 * image views, two linear layouts and a text view. The binding keeps only the root. The inflate
 * methods build the tree and call bind, which throws a NullPointerException naming the first child
 * it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ImageListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * Takes only the root, because bind verifies the children but passes none of them on.
     */
    public ImageListBinding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ImageListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false; when z is true, the view is attached by hand afterwards
        // and the parent must then be non-null.
        View inflate = layoutInflater.inflate(2131558866, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ImageListBinding bind(@NonNull View view) {
        // i follows the lookup sequence. If the first three images are found but the fourth lookup
        // fails, i holds that fourth ID when the exception is thrown.
        int i = 2131362637;
        if (((ImageView) ViewBindings.findChildViewById(view, 2131362637)) != null) {
            i = 2131362668;
            if (((ImageView) ViewBindings.findChildViewById(view, 2131362668)) != null) {
                i = 2131362683;
                if (((ImageView) ViewBindings.findChildViewById(view, 2131362683)) != null) {
                    i = 2131362756;
                    if (((LinearLayout) ViewBindings.findChildViewById(view, 2131362756)) != null) {
                        i = 2131363136;
                        if (((LinearLayout) ViewBindings.findChildViewById(view, 2131363136)) != null) {
                            i = 2131363503;
                            if (((TextView) ViewBindings.findChildViewById(view, 2131363503)) != null) {
                                // Reached only when all six lookups succeed. The root is cast to
                                // LinearLayout here, so a root of another type throws a
                                // ClassCastException.
                                return new ImageListBinding((LinearLayout) view);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
