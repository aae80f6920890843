/*
 * Builds a panel binding whose root is a ConstraintLayout. inflate creates the view tree from a
 * layout resource and passes it to bind. bind looks up the child views by resource ID in a fixed
 * order and hands them to the constructor, which stores them in public final fields. Two of the
 * children are roots of included layouts, and bind wraps them with MainCardBinding.bind and
 * ItemListBinding.bind. If any lookup yields null, bind stops there and throws
 * NullPointerException naming that view's resource, so a returned instance holds every view that
 * bind checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Instances are normally made by bind. All fields are final, so a binding keeps the same views for
 * its whole life.
 */
public final class ConstraintPanelBinding implements ViewBinding {
    public final AppCompatTextView captionText;
    public final View dividerView;
    /**
     * Made by MainCardBinding.bind from the sixth child looked up in bind, right after that child
     * is found.
     */
    public final MainCardBinding includedOne;
    /**
     * Made by ItemListBinding.bind from the seventh child looked up in bind, in the same way as
     * includedOne.
     */
    public final ItemListBinding includedTwo;
    public final AppCompatImageView imageFour;
    public final AppCompatImageView imageOne;
    public final AppCompatImageView imageThree;
    public final AppCompatImageView imageTwo;
    public final RelativeLayout panelLayout;

    /**
     * This is the view passed to bind, cast to ConstraintLayout, and it is what getRoot returns.
     * contentRoot comes from a separate lookup inside it.
     */
    public final ConstraintLayout rootView;

    public final ConstraintLayout contentRoot;

    public ConstraintPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentRoot, @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView imageView2, @NonNull AppCompatImageView imageView3, @NonNull AppCompatImageView imageView4, @NonNull MainCardBinding mainCardBinding, @NonNull ItemListBinding itemListBinding, @NonNull RelativeLayout relativeLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull View view) {
        this.rootView = rootView;
        this.contentRoot = contentRoot;
        this.imageOne = imageView;
        this.imageTwo = imageView2;
        this.imageThree = imageView3;
        this.imageFour = imageView4;
        this.includedOne = mainCardBinding;
        this.includedTwo = itemListBinding;
        this.panelLayout = relativeLayout;
        this.captionText = appCompatTextView;
        this.dividerView = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // Returns the inflated or bound root, not contentRoot. Callers attach or display this
        // view.
        return this.rootView;
    }

    @NonNull
    public static ConstraintPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the returned root has no parent and gets no layout
        // parameters from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, so a given parent only supplies layout parameters
        // here. Attaching happens on the next lines, and only when asked.
        View root = inflater.inflate(2131558432, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // Views inflated here and views created elsewhere go through the same bind, so the lookups
        // and null checks live in one place.
        return bind(root);
    }

    @NonNull
    public static ConstraintPanelBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, for the error message
        int id = 2131362410;
        // Each later lookup runs only if the one before it returned non-null, and id is set just
        // before each lookup. If the first image lookup returns null, for example, id still holds
        // that image's resource when control reaches the throw.
        ConstraintLayout constraintLayout = (ConstraintLayout) com.bumptech.glide.d_2.m(2131362410, rootView);
        if (constraintLayout != null) {
            id = 2131362635;
            AppCompatImageView imageView = (AppCompatImageView) com.bumptech.glide.d_2.m(2131362635, rootView);
            if (imageView != null) {
                id = 2131362650;
                AppCompatImageView imageView2 = (AppCompatImageView) com.bumptech.glide.d_2.m(2131362650, rootView);
                if (imageView2 != null) {
                    id = 2131362685;
                    AppCompatImageView imageView3 = (AppCompatImageView) com.bumptech.glide.d_2.m(2131362685, rootView);
                    if (imageView3 != null) {
                        id = 2131362696;
                        AppCompatImageView imageView4 = (AppCompatImageView) com.bumptech.glide.d_2.m(2131362696, rootView);
                        if (imageView4 != null) {
                            id = 2131362732;
                            View includedOneView = com.bumptech.glide.d_2.m(2131362732, rootView);
                            if (includedOneView != null) {
                                // The included root is wrapped before the next sibling is looked
                                // up, so anything MainCardBinding.bind throws surfaces before the
                                // later checks run.
                                MainCardBinding includedOne = MainCardBinding.bind(includedOneView);
                                id = 2131362733;
                                View includedTwoView = com.bumptech.glide.d_2.m(2131362733, rootView);
                                if (includedTwoView != null) {
                                    ItemListBinding includedTwo = ItemListBinding.bind(includedTwoView);
                                    id = 2131363135;
                                    RelativeLayout relativeLayout = (RelativeLayout) com.bumptech.glide.d_2.m(2131363135, rootView);
                                    if (relativeLayout != null) {
                                        id = 2131363503;
                                        AppCompatTextView appCompatTextView = (AppCompatTextView) com.bumptech.glide.d_2.m(2131363503, rootView);
                                        if (appCompatTextView != null) {
                                            id = 2131363529;
                                            View view3 = com.bumptech.glide.d_2.m(2131363529, rootView);
                                            if (view3 != null) {
                                                // Reached only when every lookup above returned
                                                // non-null. The cast of rootView throws
                                                // ClassCastException if the root is not a
                                                // ConstraintLayout.
                                                return new ConstraintPanelBinding((ConstraintLayout) rootView, constraintLayout, imageView, imageView2, imageView3, imageView4, includedOne, includedTwo, relativeLayout, appCompatTextView, view3);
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
        // Every failed check falls through to here. getResourceName turns the numeric id of the
        // first missing view into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
