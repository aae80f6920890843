/*
 * Wraps an inflated view tree in typed, final references to its children, so callers get each
 * child from a field instead of looking it up each time. inflate builds the tree from a layout
 * resource and hands its root to bind. bind looks up a series of children by resource id, stopping
 * at the first id it cannot find, and only when every lookup succeeds does it pass the views to
 * the constructor, which just stores them. A failed lookup becomes a NullPointerException that
 * names the missing id, so a binding built by bind never holds a null field.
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
import androidx.recyclerview.widget.ExtRecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemListBinding implements ViewBinding {
    
    /**
     * Root of the tree; bind casts the view it is given to ConstraintLayout before storing it, so
     * a root of any other class fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;
    
    /**
     * Each field below is set exactly once, in the constructor, and refers to a descendant that
     * bind found under rootView.
     */
    public final LinearLayout headerLayout;
    public final AppCompatImageView iconPrimary;
    public final AppCompatImageView iconSecondary;
    public final AppCompatImageView iconTertiary;
    public final AppCompatImageView iconQuaternary;
    public final LinearLayout footerLayout;
    public final LinearLayout actionLayout;
    public final View dividerTop;
    public final View dividerBottom;
    public final ExtRecyclerView itemList;
    public final TextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView timeText;
    public final AppCompatTextView durationText;
    public final TextView countText;
    public final TextView statusText;
    public final FrameLayout leftContainer;
    public final FrameLayout rightContainer;
    public final View overlayView;
    
    public ItemListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout headerLayout,
            @NonNull AppCompatImageView iconPrimary, @NonNull AppCompatImageView iconSecondary,
            @NonNull AppCompatImageView iconTertiary, @NonNull AppCompatImageView iconQuaternary,
            @NonNull LinearLayout footerLayout, @NonNull LinearLayout actionLayout,
            @NonNull View dividerTop, @NonNull View dividerBottom,
            @NonNull ExtRecyclerView itemList, @NonNull TextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView timeText,
            @NonNull AppCompatTextView durationText, @NonNull TextView countText,
            @NonNull TextView statusText, @NonNull FrameLayout leftContainer,
            @NonNull FrameLayout rightContainer, @NonNull View overlayView) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.iconPrimary = iconPrimary;
        this.iconSecondary = iconSecondary;
        this.iconTertiary = iconTertiary;
        this.iconQuaternary = iconQuaternary;
        this.footerLayout = footerLayout;
        this.actionLayout = actionLayout;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.durationText = durationText;
        this.countText = countText;
        this.statusText = statusText;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.overlayView = overlayView;
    }
    
    /**
     * Required by ViewBinding so code that knows only the interface can still reach the root; it
     * returns the same rootView instance on every call.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
    
    /**
     * With no parent, the inflater has no parent to build layout params for the root, and nothing
     * is attached; the caller adds getRoot() to a container itself.
     */
    @NonNull
    public static ItemListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ItemListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed here even when attaching, because with true the inflater returns the
        // parent rather than the layout's root, and bind needs the layout's root. A non-null
        // parent still supplies layout params for the root.
        View root = inflater.inflate(2131558727, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Whichever path was taken, root is the layout's own top view, so bind resolves its
        // children the same way.
        return bind(root);
    }
    
    /**
     * Resolves the required children of an already inflated root, for callers that inflated the
     * layout some other way.
     */
    @NonNull
    public static ItemListBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup failed, for the error message below.
        int id;
        
        // Each step sets id before its lookup, so id and the failed check always match. For
        // example, if the second lookup returns null, the break leaves id at the second value and
        // the message names that view. Later lookups are skipped.
        missingId: {
        id = 2131361879;
        LinearLayout headerLayout = (LinearLayout) com.bumptech.glide.d_2.m(id, rootView);
        if (headerLayout == null) break missingId;
        
        id = 2131362413;
        ConstraintLayout actionLayout2 = (ConstraintLayout) com.bumptech.glide.d_2.m(id, rootView);
        if (actionLayout2 == null) break missingId;
        
        id = 2131362632;
        AppCompatImageView iconPrimary = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
        if (iconPrimary == null) break missingId;
        
        id = 2131362684;
        AppCompatImageView iconSecondary = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
        if (iconSecondary == null) break missingId;
        
        id = 2131362704;
        AppCompatImageView iconTertiary = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
        if (iconTertiary == null) break missingId;
        
        id = 2131362706;
        AppCompatImageView iconQuaternary = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
        if (iconQuaternary == null) break missingId;
        
        id = 2131362761;
        LinearLayout footerLayout = (LinearLayout) com.bumptech.glide.d_2.m(id, rootView);
        if (footerLayout == null) break missingId;
        
        id = 2131362779;
        LinearLayout actionLayout = (LinearLayout) com.bumptech.glide.d_2.m(id, rootView);
        if (actionLayout == null) break missingId;
        
        id = 2131362787;
        ConstraintLayout layout = (ConstraintLayout) com.bumptech.glide.d_2.m(id, rootView);
        if (layout == null) break missingId;
        
        id = 2131362788;
        // An untyped lookup involves no cast, so a view of any class with this id is accepted; the
        // typed lookups throw ClassCastException if the found view has another class.
        View dividerTop = com.bumptech.glide.d_2.m(id, rootView);
        if (dividerTop == null) break missingId;
        
        id = 2131362789;
        View dividerBottom = com.bumptech.glide.d_2.m(id, rootView);
        if (dividerBottom == null) break missingId;
        
        id = 2131363143;
        ExtRecyclerView itemList = (ExtRecyclerView) com.bumptech.glide.d_2.m(id, rootView);
        if (itemList == null) break missingId;
        
        id = 2131363384;
        TextView titleText = (TextView) com.bumptech.glide.d_2.m(id, rootView);
        if (titleText == null) break missingId;
        
        id = 2131363391;
        AppCompatTextView subtitleText = (AppCompatTextView) com.bumptech.glide.d_2.m(id, rootView);
        if (subtitleText == null) break missingId;
        
        id = 2131363414;
        TextView subtitleText2 = (TextView) com.bumptech.glide.d_2.m(id, rootView);
        if (subtitleText2 == null) break missingId;
        
        id = 2131363437;
        AppCompatTextView timeText = (AppCompatTextView) com.bumptech.glide.d_2.m(id, rootView);
        if (timeText == null) break missingId;
        
        id = 2131363438;
        AppCompatTextView durationText = (AppCompatTextView) com.bumptech.glide.d_2.m(id, rootView);
        if (durationText == null) break missingId;
        
        id = 2131363479;
        TextView countText = (TextView) com.bumptech.glide.d_2.m(id, rootView);
        if (countText == null) break missingId;
        
        id = 2131363480;
        TextView countText2 = (TextView) com.bumptech.glide.d_2.m(id, rootView);
        if (countText2 == null) break missingId;
        
        id = 2131363482;
        TextView statusText = (TextView) com.bumptech.glide.d_2.m(id, rootView);
        if (statusText == null) break missingId;
        
        id = 2131363542;
        FrameLayout leftContainer = (FrameLayout) com.bumptech.glide.d_2.m(id, rootView);
        if (leftContainer == null) break missingId;
        
        id = 2131363543;
        FrameLayout rightContainer = (FrameLayout) com.bumptech.glide.d_2.m(id, rootView);
        if (rightContainer == null) break missingId;
        
        id = 2131363558;
        View overlayView = com.bumptech.glide.d_2.m(id, rootView);
        if (overlayView == null) break missingId;
        
        // Reached only when no lookup returned null. The arguments are matched to the constructor
        // by position, not by name.
        return new ItemListBinding((ConstraintLayout) rootView, headerLayout, iconPrimary, iconSecondary,
                iconTertiary, iconQuaternary, footerLayout, actionLayout, dividerTop, dividerBottom,
                itemList, titleText, subtitleText, timeText, durationText, countText, statusText,
                leftContainer, rightContainer, overlayView);
        
        }
        
        // Reached only through a break. getResourceName turns the numeric id into its readable
        // package:type/name form, or throws Resources.NotFoundException if the resources do not
        // know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means bind and both inflate overloads either return a complete binding or
        // throw, so callers never have to check the result for null.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
