/*
 * Binds an item row layout with a ConstraintLayout root, exposing two texts, three icons and an
 * action text as final fields. inflate builds the tree and hands its root to bind. bind calls
 * d_2.m for each id in turn and builds the binding only if none of the results is null; otherwise
 * it throws an exception that names the first failing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatTextView nameText;

  /**
   * Fields are filled by position, not by name. bind passes actionIcon1, actionIcon2 and
   * actionIcon3 in that order, so iconOne gets the view for 2131362641, iconThree the one for
   * 2131362681, and iconTwo the one for 2131362689.
   */
  public ItemInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView actionText,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconThree,
      @NonNull AppCompatImageView iconTwo, @NonNull AppCompatTextView detailText,
      @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.iconOne = iconOne;
    this.iconThree = iconThree;
    this.iconTwo = iconTwo;
    this.detailText = detailText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root and not parent;
    // addView then attaches it by hand and needs parent to be non-null.
    View root = inflater.inflate(2131558676, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name
    int id;
    // Each null result breaks here with id still set to that view, and because the block always
    // ends in a return, the lines after it run only on a missing view.
    missingId: {
      id = 2131362348;
      // The cast comes before the null test, so a view of the wrong class at this id raises
      // ClassCastException rather than the missing-view error.
      AppCompatTextView action1 = (AppCompatTextView) com.bumptech.glide.d_2.m(id, rootView);
      if (action1 == null) {
        break missingId;
      }

      id = 2131362641;
      AppCompatImageView actionIcon1 = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (actionIcon1 == null) {
        break missingId;
      }

      id = 2131362681;
      AppCompatImageView actionIcon2 = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (actionIcon2 == null) {
        break missingId;
      }

      id = 2131362689;
      AppCompatImageView actionIcon3 = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (actionIcon3 == null) {
        break missingId;
      }

      id = 2131363464;
      AppCompatTextView itemDetail = (AppCompatTextView) com.bumptech.glide.d_2.m(id, rootView);
      if (itemDetail == null) {
        break missingId;
      }

      id = 2131363502;
      AppCompatTextView itemName = (AppCompatTextView) com.bumptech.glide.d_2.m(id, rootView);
      if (itemName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemInfoBinding((ConstraintLayout) rootView, action1, actionIcon1, actionIcon2,
          actionIcon3, itemDetail, itemName);
    }
    // The message carries the resource's package:type/entry name, so a broken layout can be traced
    // to the right entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
