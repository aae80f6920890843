/*
 * Binds a container layout that embeds four sub-layouts, each wrapped in its own binding class,
 * alongside an icon, an overlay and a divider. bind checks ten ids in a fixed order. For each
 * embedded panel it takes the returned sub-view and hands it to that panel's bind before moving
 * on. If any id yields null, the method throws a NullPointerException naming that id, so a binding
 * is either fully built or not returned at all.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameContainerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Nested binding for the first embedded panel; the panel's own views are reached through it,
     * not through fields on this class.
     */
    @NonNull
    public final SimpleTextBinding2 panelOne;

    @NonNull
    public final ItemSettingsBinding panelTwo;

    @NonNull
    public final DetailCardBinding panelThree;

    @NonNull
    public final LoadingProgressBinding panelFour;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final RelativeLayout overlayLayout;

    @NonNull
    public final View footerDivider;

    /**
     * Receives nested bindings that are already built, so each panel's bind has finished before
     * construction.
     */
    public FrameContainerBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull FrameLayout frameLayout,
            @NonNull SimpleTextBinding2 panelOne,
            @NonNull ItemSettingsBinding panelTwo,
            @NonNull DetailCardBinding panelThree,
            @NonNull LoadingProgressBinding panelFour,
            @NonNull AppCompatImageView iconView,
            @NonNull RelativeLayout overlayLayout,
            @NonNull View footerDivider) {
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.panelFour = panelFour;
        this.iconView = iconView;
        this.overlayLayout = overlayLayout;
        this.footerDivider = footerDivider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameContainerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; attachment, if requested, is a separate addView on the
        // given parent, which must then be non-null.
        View root = inflater.inflate(2131558436, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameContainerBinding bind(@NonNull View rootView) {
        int id;
        // Any failed check leaves the nested ifs and reaches the break, carrying the id of the
        // view that was absent.
        missingId: {
            id = 2131362410;
            // A ConstraintLayout must exist at this id, but the stored rootLayout is the root view
            // itself, cast at the end.
            ConstraintLayout constraintLayout = (ConstraintLayout) com.bumptech.glide.d_2.m(id, rootView);
            if (constraintLayout != null) {
                id = 2131362562;
                FrameLayout frameLayout = (FrameLayout) com.bumptech.glide.d_2.m(id, rootView);
                if (frameLayout != null) {
                    id = 2131362610;
                    View viewPanelOne = com.bumptech.glide.d_2.m(id, rootView);
                    if (viewPanelOne != null) {
                        // The panel's bind runs as soon as its sub-view is found, so a failure
                        // inside the panel surfaces before any later id here is checked.
                        SimpleTextBinding2 panelOne = SimpleTextBinding2.bind(viewPanelOne);
                        id = 2131362611;
                        View viewPanelTwo = com.bumptech.glide.d_2.m(id, rootView);
                        if (viewPanelTwo != null) {
                            ItemSettingsBinding panelTwo = ItemSettingsBinding.bind(viewPanelTwo);
                            id = 2131362612;
                            View viewPanelThree = com.bumptech.glide.d_2.m(id, rootView);
                            if (viewPanelThree != null) {
                                DetailCardBinding panelThree = DetailCardBinding.bind(viewPanelThree);
                                id = 2131362613;
                                View viewPanelFour = com.bumptech.glide.d_2.m(id, rootView);
                                if (viewPanelFour != null) {
                                    LoadingProgressBinding panelFour = LoadingProgressBinding.bind(viewPanelFour);
                                    id = 2131362635;
                                    AppCompatImageView iconView = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
                                    if (iconView != null) {
                                        id = 2131363134;
                                        RelativeLayout overlayLayout = (RelativeLayout) com.bumptech.glide.d_2.m(id, rootView);
                                        if (overlayLayout != null) {
                                            id = 2131363503;
                                            AppCompatTextView view = (AppCompatTextView) com.bumptech.glide.d_2.m(id, rootView);
                                            if (view != null) {
                                                id = 2131363548;
                                                View footerDivider = com.bumptech.glide.d_2.m(id, rootView);
                                                if (footerDivider != null) {
                                                    // Reached only once all ten ids resolved and all
                                                    // four nested bindings were built.
                                                    return new FrameContainerBinding(
                                                            (ConstraintLayout) rootView,
                                                            frameLayout,
                                                            panelOne,
                                                            panelTwo,
                                                            panelThree,
                                                            panelFour,
                                                            iconView,
                                                            overlayLayout,
                                                            footerDivider);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // The message names only the first id in check order that was missing; with both the frame
        // and the divider absent, only the frame's name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
