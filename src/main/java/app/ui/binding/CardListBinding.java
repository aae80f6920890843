/*
 * Holds typed references to the views of one inflated card layout so callers reach them as fields
 * instead of searching again. Callers either use one of the inflate overloads, which always end in
 * bind, or pass an already inflated root straight to bind. bind tests ten ids in a fixed order and
 * builds the binding only when every one yields a view. Otherwise it throws a NullPointerException
 * naming the first id that failed. getRoot hands back the root ConstraintLayout so the caller can
 * place or return it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ExtRecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and set once by the constructor, so a binding always reflects the views
 * found at bind time.
 */
public final class CardListBinding implements ViewBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ExtRecyclerView recyclerView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final View dividerView;

    /**
     * The argument order differs from the field declaration order, and bind passes arguments in
     * this constructor order, so a change here must be matched there.
     */
    public CardListBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView titleView,
            @NonNull CardView cardView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatImageView imageView,
            @NonNull LinearLayout detailsLayout,
            @NonNull RelativeLayout footerLayout,
            @NonNull ExtRecyclerView recyclerView,
            @NonNull TextView subtitleView,
            @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.detailsLayout = detailsLayout;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
        this.subtitleView = subtitleView;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CardListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has no container to build layout parameters for the root,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the inflated root rather than the
        // parent; passing the parent still lets the root get layout parameters suited to it.
        View root = inflater.inflate(2131558435, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing view throws only after the root is already
        // in the parent.
        return bind(root);
    }

    @NonNull
    public static CardListBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every failed check one exit: the first null result falls through
        // the nested ifs to the break, leaving id set to the id that failed.
        missingId: {
            id = 2131362327;
            // Each returned view is cast before its null check, so a view of the wrong type throws
            // ClassCastException rather than the missing-view error.
            TextView titleView = (TextView) com.bumptech.glide.d_2.m(id, rootView);
            if (titleView != null) {
                id = 2131362360;
                CardView cardView = (CardView) com.bumptech.glide.d_2.m(id, rootView);
                if (cardView != null) {
                    id = 2131362410;
                    ConstraintLayout contentLayout = (ConstraintLayout) com.bumptech.glide.d_2.m(id, rootView);
                    if (contentLayout != null) {
                        id = 2131362635;
                        AppCompatImageView imageView = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
                        if (imageView != null) {
                            id = 2131362728;
                            LinearLayout detailsLayout = (LinearLayout) com.bumptech.glide.d_2.m(id, rootView);
                            if (detailsLayout != null) {
                                id = 2131363135;
                                RelativeLayout footerLayout = (RelativeLayout) com.bumptech.glide.d_2.m(id, rootView);
                                if (footerLayout != null) {
                                    id = 2131363143;
                                    ExtRecyclerView recyclerView = (ExtRecyclerView) com.bumptech.glide.d_2.m(id, rootView);
                                    if (recyclerView != null) {
                                        id = 2131363392;
                                        TextView subtitleView = (TextView) com.bumptech.glide.d_2.m(id, rootView);
                                        if (subtitleView != null) {
                                            id = 2131363503;
                                            // This id is checked like the others, and a null here
                                            // also aborts the bind.
                                            AppCompatTextView view = (AppCompatTextView) com.bumptech.glide.d_2.m(id, rootView);
                                            if (view != null) {
                                                id = 2131363529;
                                                View dividerView = com.bumptech.glide.d_2.m(id, rootView);
                                                if (dividerView != null) {
                                                    // Reached only when all ten ids resolved; the root
                                                    // itself is cast to ConstraintLayout here, so a root
                                                    // of another type fails only at this last step.
                                                    return new CardListBinding(
                                                            (ConstraintLayout) rootView,
                                                            titleView,
                                                            cardView,
                                                            contentLayout,
                                                            imageView,
                                                            detailsLayout,
                                                            footerLayout,
                                                            recyclerView,
                                                            subtitleView,
                                                            dividerView);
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
        // Turns the numeric id left by the failed check into its resource name for the message;
        // for example, if titleView resolves but cardView does not, id still holds the card's id
        // and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
