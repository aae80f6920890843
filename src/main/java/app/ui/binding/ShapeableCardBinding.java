/*
 * Binds a card layout with a header, shaped avatar and thumbnail images, a divider, three row
 * containers and three text views. bind walks fourteen ids in one fixed order and casts each
 * returned view to its expected type. It builds the binding only when every one is non-null. The
 * first null sends control to a single error exit that throws a NullPointerException carrying that
 * id's resource name. Callers reach bind either directly with an inflated root or through the
 * inflate overloads.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

/**
 * All twelve fields are final and non-null once the constructor returns, since bind calls it only
 * after every check passed.
 */
public final class ShapeableCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final CardView cardView;

    /**
     * The avatar and thumbnail are separate ShapeableImageView instances found under distinct ids.
     */
    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ShapeableImageView thumbnailImage;

    @NonNull
    public final View dividerView;

    @NonNull
    public final LinearLayout rowLayoutOne;

    @NonNull
    public final LinearLayout rowLayoutTwo;

    @NonNull
    public final LinearLayout rowLayoutThree;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final TextView valueView;

    /**
     * Parameters follow the field declaration order, and bind passes them in that same order.
     */
    public ShapeableCardBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout headerLayout,
            @NonNull CardView cardView,
            @NonNull ShapeableImageView avatarImage,
            @NonNull ShapeableImageView thumbnailImage,
            @NonNull View dividerView,
            @NonNull LinearLayout rowLayoutOne,
            @NonNull LinearLayout rowLayoutTwo,
            @NonNull LinearLayout rowLayoutThree,
            @NonNull TextView nameView,
            @NonNull TextView detailView,
            @NonNull TextView valueView) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.cardView = cardView;
        this.avatarImage = avatarImage;
        this.thumbnailImage = thumbnailImage;
        this.dividerView = dividerView;
        this.rowLayoutOne = rowLayoutOne;
        this.rowLayoutTwo = rowLayoutTwo;
        this.rowLayoutThree = rowLayoutThree;
        this.nameView = nameView;
        this.detailView = detailView;
        this.valueView = valueView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the view passed to bind, already cast to ConstraintLayout.
        return rootLayout;
    }

    @NonNull
    public static ShapeableCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeableCardBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root comes back from the inflater unattached because attachToRoot is false; the
        // parent only supplies layout parameters.
        View root = inflater.inflate(2131558710, parent, false);
        // When attachment is requested, the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeableCardBinding bind(@NonNull View rootView) {
        int id;
        // Nesting fourteen ifs under one label lets every failure share the single throw below,
        // with id recording where the walk stopped.
        missingId: {
            id = 2131362411;
            ConstraintLayout headerLayout = (ConstraintLayout) com.bumptech.glide.d_2.m(id, rootView);
            if (headerLayout != null) {
                id = 2131362484;
                CardView cardView = (CardView) com.bumptech.glide.d_2.m(id, rootView);
                if (cardView != null) {
                    id = 2131362644;
                    // A ShapeableImageView must be present at this id too; its null check aborts
                    // the bind like any stored view's.
                    ShapeableImageView view = (ShapeableImageView) com.bumptech.glide.d_2.m(id, rootView);
                    if (view != null) {
                        id = 2131362669;
                        ShapeableImageView avatarImage = (ShapeableImageView) com.bumptech.glide.d_2.m(id, rootView);
                        if (avatarImage != null) {
                            id = 2131362670;
                            ShapeableImageView thumbnailImage = (ShapeableImageView) com.bumptech.glide.d_2.m(id, rootView);
                            if (thumbnailImage != null) {
                                id = 2131362679;
                                // Cast to AppCompatImageView before the null check, so a view of
                                // another type here throws ClassCastException instead of the
                                // missing-view error.
                                AppCompatImageView view2 = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
                                if (view2 != null) {
                                    id = 2131362698;
                                    // The divider is taken as a plain View, so any view type at
                                    // this id is accepted.
                                    View dividerView = com.bumptech.glide.d_2.m(id, rootView);
                                    if (dividerView != null) {
                                        id = 2131362764;
                                        LinearLayout rowLayoutOne = (LinearLayout) com.bumptech.glide.d_2.m(id, rootView);
                                        if (rowLayoutOne != null) {
                                            id = 2131362776;
                                            LinearLayout rowLayoutTwo = (LinearLayout) com.bumptech.glide.d_2.m(id, rootView);
                                            if (rowLayoutTwo != null) {
                                                id = 2131362794;
                                                LinearLayout rowLayoutThree = (LinearLayout) com.bumptech.glide.d_2.m(id, rootView);
                                                if (rowLayoutThree != null) {
                                                    id = 2131363390;
                                                    TextView nameView = (TextView) com.bumptech.glide.d_2.m(id, rootView);
                                                    if (nameView != null) {
                                                        id = 2131363443;
                                                        TextView detailView = (TextView) com.bumptech.glide.d_2.m(id, rootView);
                                                        if (detailView != null) {
                                                            id = 2131363472;
                                                            TextView view3 = (TextView) com.bumptech.glide.d_2.m(id, rootView);
                                                            if (view3 != null) {
                                                                id = 2131363503;
                                                                // Last id checked; the text view returned here
                                                                // becomes valueView.
                                                                TextView valueView = (TextView) com.bumptech.glide.d_2.m(id, rootView);
                                                                if (valueView != null) {
                                                                    // The root is cast to ConstraintLayout only at this
                                                                    // final step.
                                                                    return new ShapeableCardBinding(
                                                                            (ConstraintLayout) rootView,
                                                                            headerLayout,
                                                                            cardView,
                                                                            avatarImage,
                                                                            thumbnailImage,
                                                                            dividerView,
                                                                            rowLayoutOne,
                                                                            rowLayoutTwo,
                                                                            rowLayoutThree,
                                                                            nameView,
                                                                            detailView,
                                                                            valueView);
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
            break missingId;
        }
        // For example, if the header and card resolve but the next image does not, id still holds
        // that image's id and its name is reported; later ids are never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
