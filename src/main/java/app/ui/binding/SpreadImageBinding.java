/*
 * Binds an inflated layout whose root is a ConstraintLayout and keeps a reference to one image
 * view. bind also requires a Space, a second image view and a SpreadView to be present. The four
 * lookups run in a fixed order, and bind throws a NullPointerException naming the first child that
 * is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.language.open.translate.ui.widget.SpreadView;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class SpreadImageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView badgeImage;

    /**
     * Only the root and one image view are stored; the other checked children are not passed in.
     */
    public SpreadImageBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView) {
        this.rootView = constraintLayout;
        this.badgeImage = appCompatImageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SpreadImageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The view is returned unattached, without the root's XML layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SpreadImageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false; a true z then adds the view to the parent, which must not be
        // null.
        View inflate = layoutInflater.inflate(2131558725, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static SpreadImageBinding bind(@NonNull View view) {
        // i names the lookup in progress. For example, if the Space and first image are present
        // but the second image is not, i holds the second image's ID when the exception is thrown.
        int i = 2131362296;
        if (((Space) ViewBindings.findChildViewById(view, 2131362296)) != null) {
            i = 2131362633;
            // This image view is checked but not kept. The one stored as badgeImage is found by
            // the next lookup.
            if (((AppCompatImageView) ViewBindings.findChildViewById(view, 2131362633)) != null) {
                i = 2131362724;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362724);
                if (appCompatImageView != null) {
                    i = 2131363199;
                    if (((SpreadView) ViewBindings.findChildViewById(view, 2131363199)) != null) {
                        // All four children exist at this point. The root is cast to
                        // ConstraintLayout, so a root of another type throws a ClassCastException.
                        return new SpreadImageBinding((ConstraintLayout) view, appCompatImageView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
