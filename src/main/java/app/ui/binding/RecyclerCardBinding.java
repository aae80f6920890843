/*
 * Binds the views of a layout rooted in a ConstraintLayout that holds a card, an inner layout,
 * linear and relative containers, a list, text views, an icon and a divider. inflate creates the
 * layout and passes its root to bind, which fetches each required view in a fixed order. bind
 * stops at the first lookup that yields null and throws a NullPointerException naming that id. On
 * success the constructor stores every found view in a final field, and getRoot hands back the
 * root ConstraintLayout.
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

import com.bumptech.glide.d_2;

import androidx.viewbinding.ViewBinding;
import com.ai.language.open.translate.R;

public final class RecyclerCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final LinearLayout linearContainer;

    /**
     * The view under R.id.ll_logo is cast to RelativeLayout, so the layout must declare that type
     * there or bind throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout relativeContainer;

    /**
     * Taken from R.id.recycler_list and cast to ExtRecyclerView, so the layout must declare that
     * subclass, not a plain RecyclerView.
     */
    @NonNull
    public final ExtRecyclerView recyclerList;

    @NonNull
    public final TextView footerText;

    /**
     * Filled from the view under R.id.iv_tv_movie.
     */
    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * Typed only as View from R.id.divider_view, so any widget type in the layout is accepted
     * here, but callers must cast to reach widget-specific methods.
     */
    @NonNull
    public final View dividerView;

    /**
     * Found under a numeric id literal rather than an R.id constant. It is the first view bind
     * requires, so a layout lacking it fails before any other lookup.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Inflates with no parent and no attachment, so the root keeps no parent-derived layout
     * params.
     */
    @NonNull
    public static RecyclerCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The inflater never attaches the view itself, so it always returns the inflated root.
        // addView attaches that root only when the caller asks, and in both cases bind receives
        // the root.
        var root = inflater.inflate(2131558461, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerCardBinding bind(@NonNull View rootView) {
        // id tracks the lookup currently under test, so the exception below names the view that
        // was actually missing.
        int id;
        id = 2131362327;
        var titleText = (TextView) d_2.m(2131362327, rootView);
        if (titleText != null) {
            id = R.id.cardview;
            var cardView = (CardView) d_2.m(R.id.cardview, rootView);
            if (cardView != null) {
                id = R.id.inner_layout;
                var innerLayout = (ConstraintLayout) d_2.m(R.id.inner_layout, rootView);
                if (innerLayout != null) {
                    id = R.id.iv_tv_movie;
                    var iconImage = (AppCompatImageView) d_2.m(R.id.iv_tv_movie, rootView);
                    if (iconImage != null) {
                        id = R.id.linear_container;
                        var linearContainer = (LinearLayout) d_2.m(R.id.linear_container, rootView);
                        if (linearContainer != null) {
                            id = R.id.ll_logo;
                            var relativeContainer = (RelativeLayout) d_2.m(R.id.ll_logo, rootView);
                            if (relativeContainer != null) {
                                id = R.id.recycler_list;
                                var recyclerList = (ExtRecyclerView) d_2.m(R.id.recycler_list, rootView);
                                if (recyclerList != null) {
                                    id = R.id.footer_text;
                                    var footerText = (TextView) d_2.m(R.id.footer_text, rootView);
                                    if (footerText != null) {
                                        id = R.id.tv_title;
                                        // The view under R.id.tv_title must be present for bind to
                                        // succeed, but the binding keeps no field for it.
                                        if (((AppCompatTextView) d_2.m(R.id.tv_title, rootView)) != null) {
                                            id = R.id.divider_view;
                                            var dividerView = d_2.m(R.id.divider_view, rootView);
                                            if (dividerView != null) {
                                                // The root must be a ConstraintLayout for this cast.
                                                // Arguments follow the constructor order, in which
                                                // titleText comes second, not the field declaration
                                                // order.
                                                return new RecyclerCardBinding((ConstraintLayout) rootView, titleText,
                                                        cardView, innerLayout, iconImage, linearContainer,
                                                        relativeContainer, recyclerList, footerText, dividerView);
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
        // Example: if every view up to R.id.recycler_list is found but footer_text is missing, id
        // was last set to R.id.footer_text, so the message names footer_text.
        throw new NullPointerException(("Missing required view with ID: " + rootView.getResources().getResourceName(id)));
    }

    /**
     * Several parameters share a type, such as the TextViews titleText and footerText, so swapping
     * arguments here would compile and silently bind the wrong view.
     */
    public RecyclerCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
                               @NonNull CardView cardView,
                               @NonNull ConstraintLayout innerLayout, @NonNull AppCompatImageView iconImage,
                               @NonNull LinearLayout linearContainer,
                               @NonNull RelativeLayout relativeContainer, @NonNull ExtRecyclerView recyclerList,
                               @NonNull TextView footerText, @NonNull View dividerView) {
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.cardView = cardView;
        this.innerLayout = innerLayout;
        this.iconImage = iconImage;
        this.linearContainer = linearContainer;
        this.relativeContainer = relativeContainer;
        this.recyclerList = recyclerList;
        this.footerText = footerText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
