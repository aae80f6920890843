/*
 * Builds a card binding whose root is a LinearLayout. inflate creates the view tree from a layout
 * resource and passes it to bind. bind looks up the child views by resource ID, one after another,
 * and passes the ones it keeps to the constructor, which stores them in public final fields. Each
 * lookup depends on the one before it succeeding. The first null result ends binding with a
 * NullPointerException naming that view's resource. Callers reach the card's widgets through the
 * fields and the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Instances are normally made by bind, and all view references are fixed at construction.
 */
public final class DetailCardBinding implements ViewBinding {
    public final View dividerView;
    public final FrameLayout leftFrame;
    public final AppCompatTextView primaryText;
    public final FrameLayout rightFrame;
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconThree;
    public final AppCompatImageView iconTwo;
    public final AppCompatImageView iconFour;
    /**
     * This is the view passed to bind, cast to LinearLayout. getRoot returns it, and it is
     * separate from contentLayout, which comes from its own lookup.
     */
    public final LinearLayout rootView;
    public final TextView secondText;
    public final AppCompatTextView secondaryText;
    public final TextView titleText;
    public final TextView labelText;
    public final TextView firstText;
    /**
     * Found by its own lookup in bind, after the four icons.
     */
    public final LinearLayout contentLayout;

    /**
     * The argument order follows the lookup order in bind, not the field declaration order.
     * Several neighbouring parameters share a type (primaryText and secondaryText, firstText and
     * secondText, leftFrame and rightFrame), so swapping them still compiles but binds the wrong
     * views.
     */
    public DetailCardBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo, @NonNull AppCompatImageView iconThree, @NonNull AppCompatImageView iconFour, @NonNull LinearLayout contentLayout, @NonNull TextView labelText, @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull FrameLayout leftFrame, @NonNull FrameLayout rightFrame, @NonNull View dividerView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.dividerView = dividerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // Returns the LinearLayout root. Callers attach or display this view.
        return this.rootView;
    }

    @NonNull
    public static DetailCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root comes back detached and without parent
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach. When a parent is given, it only shapes the layout
        // parameters, and attaching is left to the next lines.
        View root = inflater.inflate(2131558733, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        // Views inflated here and views created elsewhere both go through bind, so both get the
        // same checks.
        return bind(root);
    }

    @NonNull
    public static DetailCardBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, for the error message
        int id = 2131362336;
        // The lookups are nested, so a null result skips every later one. id is updated just
        // before each lookup so that the message names the first missing view, for example the
        // third icon's resource if that lookup fails.
        TextView titleText = (TextView) com.bumptech.glide.d_2.m(2131362336, rootView);
        if (titleText != null) {
            id = 2131362413;
            ConstraintLayout constraintLayout = (ConstraintLayout) com.bumptech.glide.d_2.m(2131362413, rootView);
            if (constraintLayout != null) {
                id = 2131362641;
                AppCompatImageView imageView = (AppCompatImageView) com.bumptech.glide.d_2.m(2131362641, rootView);
                if (imageView != null) {
                    id = 2131362668;
                    AppCompatImageView imageView2 = (AppCompatImageView) com.bumptech.glide.d_2.m(2131362668, rootView);
                    if (imageView2 != null) {
                        id = 2131362684;
                        AppCompatImageView imageView3 = (AppCompatImageView) com.bumptech.glide.d_2.m(2131362684, rootView);
                        if (imageView3 != null) {
                            id = 2131362691;
                            AppCompatImageView imageView4 = (AppCompatImageView) com.bumptech.glide.d_2.m(2131362691, rootView);
                            if (imageView4 != null) {
                                id = 2131362767;
                                LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.d_2.m(2131362767, rootView);
                                if (linearLayout != null) {
                                    id = 2131363417;
                                    TextView labelText = (TextView) com.bumptech.glide.d_2.m(2131363417, rootView);
                                    if (labelText != null) {
                                        id = 2131363437;
                                        // This result becomes primaryText in the constructor call
                                        // below.
                                        AppCompatTextView appCompatTextView = (AppCompatTextView) com.bumptech.glide.d_2.m(2131363437, rootView);
                                        if (appCompatTextView != null) {
                                            id = 2131363438;
                                            // This result becomes secondaryText. Its resource ID
                                            // comes right after primaryText's, so the two are easy
                                            // to mix up.
                                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) com.bumptech.glide.d_2.m(2131363438, rootView);
                                            if (appCompatTextView2 != null) {
                                                id = 2131363444;
                                                TextView firstText = (TextView) com.bumptech.glide.d_2.m(2131363444, rootView);
                                                if (firstText != null) {
                                                    id = 2131363478;
                                                    TextView secondText = (TextView) com.bumptech.glide.d_2.m(2131363478, rootView);
                                                    if (secondText != null) {
                                                        id = 2131363542;
                                                        // Becomes leftFrame. The next lookup becomes
                                                        // rightFrame.
                                                        FrameLayout leftFrame = (FrameLayout) com.bumptech.glide.d_2.m(2131363542, rootView);
                                                        if (leftFrame != null) {
                                                            id = 2131363543;
                                                            FrameLayout frameLayout = (FrameLayout) com.bumptech.glide.d_2.m(2131363543, rootView);
                                                            if (frameLayout != null) {
                                                                id = 2131363558;
                                                                View view = com.bumptech.glide.d_2.m(2131363558, rootView);
                                                                if (view != null) {
                                                                    // Reached only when all lookups returned non-null.
                                                                    // The cast of rootView throws ClassCastException if
                                                                    // the root is not a LinearLayout.
                                                                    return new DetailCardBinding((LinearLayout) rootView, titleText, imageView, imageView2, imageView3, imageView4, linearLayout, labelText, appCompatTextView, appCompatTextView2, firstText, secondText, leftFrame, frameLayout, view);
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
                        }
                    }
                }
            }
        }
        // Every failed check ends here. getResourceName converts the id of the first missing view
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
