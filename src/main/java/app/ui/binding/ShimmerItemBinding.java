/*
 * Binds a layout rooted in a ConstraintLayout that contains a ShimmerFrameLayout, two images, a
 * LinearLayoutCompat and many text and plain views, and keeps typed references to the root and
 * eleven children. inflate creates the view tree and bind validates it: twenty ids are checked in
 * ascending order, and the first null result ends the checks with a NullPointerException naming
 * that id. Nine checked views, including the shimmer container and the second image, must exist
 * but are not kept in any field. The constructor only stores what it is given, so callers that
 * build an instance directly skip all checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ShimmerItemBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final AppCompatImageView imageView;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView titleText;
    @NonNull public final TextView priceText;
    @NonNull public final TextView dateText;
    @NonNull public final TextView durationText;
    @NonNull public final TextView authorText;
    @NonNull public final TextView summaryText;
    @NonNull public final View dividerTop;
    @NonNull public final View dividerMiddle;
    @NonNull public final View dividerBottom;

    /**
     * Takes the twelve views in field order and stores each one as given, with no null or type
     * checks of its own.
     */
    public ShimmerItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView, @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull TextView priceText, @NonNull TextView dateText, @NonNull TextView durationText, @NonNull TextView authorText, @NonNull TextView summaryText, @NonNull View dividerTop, @NonNull View dividerMiddle, @NonNull View dividerBottom) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.durationText = durationText;
        this.authorText = authorText;
        this.summaryText = summaryText;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ShimmerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent is still passed so the inflater can build layout params for the root.
        // false keeps the root detached until the explicit addView below.
        View root = inflater.inflate(2131558433, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up by id; the first missing one is reported by name
        int id;
        // The labeled block gives all twenty checks one shared exit. Each check runs only if every
        // earlier one passed, so a call reports at most one missing view.
        missingId: {
        id = 2131362408;
        ConstraintLayout Shimmer_item_1 = (ConstraintLayout) com.bumptech.glide.d_2.m(id, rootView);
        if (Shimmer_item_1 == null) break missingId;

        id = 2131362641;
        AppCompatImageView image = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
        if (image == null) break missingId;

        id = 2131362651;
        AppCompatImageView image2 = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
        if (image2 == null) break missingId;

        id = 2131362781;
        LinearLayoutCompat linearLayout2 = (LinearLayoutCompat) com.bumptech.glide.d_2.m(id, rootView);
        if (linearLayout2 == null) break missingId;

        id = 2131363177;
        // The shimmer container must exist for binding to succeed, even though the binding does
        // not keep a reference to it.
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) com.bumptech.glide.d_2.m(id, rootView);
        if (shimmerLayout == null) break missingId;

        id = 2131363456;
        TextView textView3 = (TextView) com.bumptech.glide.d_2.m(id, rootView);
        if (textView3 == null) break missingId;

        id = 2131363458;
        TextView textView5 = (TextView) com.bumptech.glide.d_2.m(id, rootView);
        if (textView5 == null) break missingId;

        id = 2131363463;
        TextView textView6 = (TextView) com.bumptech.glide.d_2.m(id, rootView);
        if (textView6 == null) break missingId;

        id = 2131363467;
        AppCompatTextView textView7 = (AppCompatTextView) com.bumptech.glide.d_2.m(id, rootView);
        if (textView7 == null) break missingId;

        id = 2131363496;
        // The views n1 to n4 fill dateText, durationText, authorText and summaryText in that
        // order. n5 to n8 are only checked for presence.
        TextView n1 = (TextView) com.bumptech.glide.d_2.m(id, rootView);
        if (n1 == null) break missingId;

        id = 2131363497;
        TextView n2 = (TextView) com.bumptech.glide.d_2.m(id, rootView);
        if (n2 == null) break missingId;

        id = 2131363498;
        TextView n3 = (TextView) com.bumptech.glide.d_2.m(id, rootView);
        if (n3 == null) break missingId;

        id = 2131363499;
        TextView n4 = (TextView) com.bumptech.glide.d_2.m(id, rootView);
        if (n4 == null) break missingId;

        id = 2131363500;
        TextView n5 = (TextView) com.bumptech.glide.d_2.m(id, rootView);
        if (n5 == null) break missingId;

        id = 2131363501;
        TextView n6 = (TextView) com.bumptech.glide.d_2.m(id, rootView);
        if (n6 == null) break missingId;

        id = 2131363502;
        TextView n7 = (TextView) com.bumptech.glide.d_2.m(id, rootView);
        if (n7 == null) break missingId;

        id = 2131363508;
        TextView n8 = (TextView) com.bumptech.glide.d_2.m(id, rootView);
        if (n8 == null) break missingId;

        id = 2131363551;
        // The three plain views checked last become dividerTop, dividerMiddle and dividerBottom,
        // in id order.
        View viiew = com.bumptech.glide.d_2.m(id, rootView);
        if (viiew == null) break missingId;

        id = 2131363552;
        View viiew2 = com.bumptech.glide.d_2.m(id, rootView);
        if (viiew2 == null) break missingId;

        id = 2131363554;
        View viiew3 = com.bumptech.glide.d_2.m(id, rootView);
        if (viiew3 == null) break missingId;

        // The argument order must match the constructor's parameter order. Most arguments share
        // the TextView type, so a swap would still compile. The root must be a ConstraintLayout or
        // the cast throws.
        return new ShimmerItemBinding((ConstraintLayout) rootView, image, textView3, textView5, textView6, n1, n2, n3, n4, viiew, viiew2, viiew3);
        }
        // id holds the id of the check that broke out, for example 2131363177 when the shimmer
        // container is absent. Its resource name goes into the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

}
