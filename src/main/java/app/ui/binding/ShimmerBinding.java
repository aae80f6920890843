/*
 * Binds a layout whose root is a ConstraintLayout containing a ShimmerFrameLayout, and keeps a
 * content layout, an icon, the shimmer container and a label as final fields. bind performs seven
 * lookups in a fixed order and requires all seven to be non-null. It then builds the holder from
 * the cast root and four of the results. The inflate overloads create the root view and hand it to
 * bind, so both fail the same way when an id is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;

    /**
     * Set from layoutShimmerControl, the first lookup in bind.
     */
    public final ConstraintLayout contentLayout;

    /**
     * Set from layoutShimmerIcon, the second lookup in bind.
     */
    public final AppCompatImageView iconView;

    /**
     * Set from the lookup stored in shimmerLayout, which is cast to ShimmerFrameLayout.
     */
    public final ShimmerFrameLayout shimmerContainer;

    /**
     * Set from layoutShimmerTextInner, the sixth lookup in bind, as the constructor's last
     * argument.
     */
    public final TextView labelText;

    public ShimmerBinding(
            ConstraintLayout rootLayout,
            ConstraintLayout contentLayout,
            AppCompatImageView iconView,
            ShimmerFrameLayout shimmerContainer,
            TextView labelText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.shimmerContainer = shimmerContainer;
        this.labelText = labelText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ShimmerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the returned view is this layout's own root, with the parent used
        // only for layout parameters.
        View root = inflater.inflate(2131558677, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerBinding bind(@NonNull View rootView) {
        // id holds the current lookup's value. For example, if the fifth lookup returns null, id
        // keeps the value assigned just before it and the exception names that resource.
        int id;
        id = 2131362387;
        ConstraintLayout layoutShimmerControl = (ConstraintLayout) com.bumptech.glide.d_2.m(id, rootView);
        if (layoutShimmerControl != null) {
            id = 2131362641;
            AppCompatImageView layoutShimmerIcon = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
            if (layoutShimmerIcon != null) {
                id = 2131362723;
                AppCompatImageView layoutShimmerIconInner = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
                if (layoutShimmerIconInner != null) {
                    id = 2131363177;
                    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) com.bumptech.glide.d_2.m(id, rootView);
                    if (shimmerLayout != null) {
                        id = 2131363406;
                        TextView layoutShimmerText = (TextView) com.bumptech.glide.d_2.m(id, rootView);
                        if (layoutShimmerText != null) {
                            id = 2131363458;
                            TextView layoutShimmerTextInner = (TextView) com.bumptech.glide.d_2.m(id, rootView);
                            if (layoutShimmerTextInner != null) {
                                id = 2131363468;
                                TextView trailingText = (TextView) com.bumptech.glide.d_2.m(id, rootView);
                                if (trailingText != null) {
                                    // Reached only after all seven lookups succeed. The root cast
                                    // throws ClassCastException if the layout's root is not a
                                    // ConstraintLayout.
                                    return new ShimmerBinding(
                                            (ConstraintLayout) rootView,
                                            layoutShimmerControl,
                                            layoutShimmerIcon,
                                            shimmerLayout,
                                            layoutShimmerTextInner);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
