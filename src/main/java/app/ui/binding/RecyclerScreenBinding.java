/*
 * Binds a screen layout on a ConstraintLayout root that carries a list, a banner area, three text
 * views, two frame panels and two plain views. inflate creates the tree and delegates to bind,
 * which checks thirteen ids in a fixed order. bind throws a NullPointerException naming the first
 * id whose lookup is null. Once all are present, twelve views including the root go to the
 * constructor, whose parameter and field names differ from several lookup names, so the mapping
 * matters when editing.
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
import androidx.recyclerview.widget.ExtRecyclerView;

import androidx.viewbinding.ViewBinding;
import com.ai.language.open.translate.R;

public final class RecyclerScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found under R.id.contentLayout, not the FrameLayout found under
   * R.id.headerLayout.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final RelativeLayout rlBanner;

  /**
   * Set from the view found under R.id.historyList.
   */
  @NonNull
  public final ExtRecyclerView recyclerList;

  /**
   * nameText, valueText and actionText take the views under R.id.dateText, R.id.infoText and
   * R.id.urlKeyText, in that order.
   */
  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final View dividerView;

  /**
   * leftPanel holds the FrameLayout under R.id.headerLayout, and rightPanel holds the one under
   * R.id.headerLayoutFrame2.
   */
  @NonNull
  public final FrameLayout leftPanel;

  @NonNull
  public final FrameLayout rightPanel;

  @NonNull
  public final View vBannerLine;

  /**
   * Stores each argument by position; bannerLayout goes to rlBanner and footerView to vBannerLine,
   * and the rest go to fields of the same name.
   */
  public RecyclerScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull AppCompatImageView badge,
      @NonNull RelativeLayout bannerLayout, @NonNull ExtRecyclerView recyclerList,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView valueText,
      @NonNull AppCompatTextView actionText, @NonNull View dividerView,
      @NonNull FrameLayout leftPanel, @NonNull FrameLayout rightPanel, @NonNull View footerView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.badge = badge;
    this.rlBanner = bannerLayout;
    this.recyclerList = recyclerList;
    this.nameText = nameText;
    this.valueText = valueText;
    this.actionText = actionText;
    this.dividerView = dividerView;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.vBannerLine = footerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind gets the new root; attaching is done by addView and needs a
    // non-null parent.
    View root = inflater.inflate(2131558448, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) com.bumptech.glide.d_2.m(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout2;
      ConstraintLayout contentLayout2 = (ConstraintLayout) com.bumptech.glide.d_2.m(id, rootView);
      if (contentLayout2 == null) {
        break missingId;
      }

      id = R.id.countBadge;
      AppCompatImageView countBadge = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (countBadge == null) {
        break missingId;
      }

      id = R.id.bookmarkIcon;
      AppCompatImageView bookmarkIcon = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (bookmarkIcon == null) {
        break missingId;
      }

      id = R.id.customAction;
      RelativeLayout customAction = (RelativeLayout) com.bumptech.glide.d_2.m(id, rootView);
      if (customAction == null) {
        break missingId;
      }

      id = R.id.historyList;
      ExtRecyclerView historyList = (ExtRecyclerView) com.bumptech.glide.d_2.m(id, rootView);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.dateText;
      AppCompatTextView dateText = (AppCompatTextView) com.bumptech.glide.d_2.m(id, rootView);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.infoText;
      AppCompatTextView infoText = (AppCompatTextView) com.bumptech.glide.d_2.m(id, rootView);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.urlKeyText;
      AppCompatTextView urlKeyText = (AppCompatTextView) com.bumptech.glide.d_2.m(id, rootView);
      if (urlKeyText == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = com.bumptech.glide.d_2.m(id, rootView);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      // This local is a FrameLayout named headerLayout, but it is passed to the leftPanel slot,
      // while the headerLayout field receives contentLayout.
      FrameLayout headerLayout = (FrameLayout) com.bumptech.glide.d_2.m(id, rootView);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.headerLayoutFrame2;
      FrameLayout headerLayoutFrame2 = (FrameLayout) com.bumptech.glide.d_2.m(id, rootView);
      if (headerLayoutFrame2 == null) {
        break missingId;
      }

      id = R.id.footerView;
      View footerView = com.bumptech.glide.d_2.m(id, rootView);
      if (footerView == null) {
        break missingId;
      }

      // By position, contentLayout becomes headerLayout, countBadge becomes badge, customAction
      // becomes rlBanner, historyList becomes recyclerList, and headerLayout and
      // headerLayoutFrame2 become leftPanel and rightPanel. The root cast throws
      // ClassCastException unless the root is a ConstraintLayout.
      return new RecyclerScreenBinding((ConstraintLayout) rootView, contentLayout, countBadge, customAction, historyList, dateText, infoText, urlKeyText, dividerView, headerLayout, headerLayoutFrame2, footerView);
    }
    // Reached only by a break, so id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
