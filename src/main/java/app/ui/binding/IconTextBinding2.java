/*
 * Holds references to two image views and two text views inside an inflated layout whose root is a
 * ConstraintLayout. inflate creates the tree and hands it to bind. bind looks up five required
 * children in a fixed order, keeps four of them, and throws a NullPointerException naming the
 * first one that is absent. All fields are non-null after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class IconTextBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconOne;

    @NonNull
    public final AppCompatImageView iconTwo;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The two image parameters share a type, as do the two text parameters, so swapping either
     * pair compiles but binds the wrong views. The third argument becomes titleText and the fourth
     * becomes subtitleText.
     */
    public IconTextBinding2(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootView = constraintLayout;
        this.iconOne = appCompatImageView;
        this.iconTwo = appCompatImageView2;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static IconTextBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the view is returned detached and its XML layout params on the
        // root are not applied.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static IconTextBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout params because attachToRoot is false. Adding to it
        // depends on z, and a true z with a null parent fails at addView.
        View inflate = layoutInflater.inflate(2131558698, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static IconTextBinding2 bind(@NonNull View view) {
        // i is reassigned before each lookup so the message built at the end always names the
        // child that failed the check.
        int i = 2131362643;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362643);
        if (appCompatImageView != null) {
            i = 2131362725;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362725);
            if (appCompatImageView2 != null) {
                i = 2131362757;
                // The LinearLayout is required to exist but is not stored; dropping this check
                // would let a layout without it bind silently.
                if (((LinearLayout) ViewBindings.findChildViewById(view, 2131362757)) != null) {
                    i = 2131363494;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363494);
                    if (appCompatTextView != null) {
                        i = 2131363509;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363509);
                        if (appCompatTextView2 != null) {
                            // Children are passed in lookup order, so the first text view becomes
                            // titleText and the second subtitleText. The root must be a
                            // ConstraintLayout or the cast throws.
                            return new IconTextBinding2((ConstraintLayout) view, appCompatImageView, appCompatImageView2, appCompatTextView, appCompatTextView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
