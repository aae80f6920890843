/*
 * Binds a page rooted at a ConstraintLayout with a header, image, text views, a list, two frame
 * panels and two plain separator views. inflate creates the view tree and passes it to bind. bind
 * runs thirteen lookups in ascending id order and requires every one to be non-null, but only ten
 * of the views reach the constructor. Several constructor parameters are stored in fields with
 * different names, so the mapping in the constructor is the place to check which view a field
 * holds.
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

import com.bumptech.glide.d_2;

import androidx.viewbinding.ViewBinding;

public final class MainPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomPanel;

  @NonNull
  public final FrameLayout topPanel;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final View vBannerLine;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final ExtRecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView secondaryText;

  @NonNull
  public final RelativeLayout rlBanner;

  /**
   * Parameters are renamed on assignment: badgeImage goes to ivBack, toolbarLayout goes to
   * rlBanner, and footerDivider goes to vBannerLine.
   */
  public MainPageBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout headerLayout, @NonNull final AppCompatImageView badgeImage,
      @NonNull final RelativeLayout toolbarLayout, @NonNull final ExtRecyclerView recyclerView,
      @NonNull final AppCompatTextView primaryText, @NonNull final AppCompatTextView secondaryText,
      @NonNull final View separator, @NonNull final FrameLayout topPanel,
      @NonNull final FrameLayout bottomPanel, @NonNull final View footerDivider) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.ivBack = badgeImage;
    this.rlBanner = toolbarLayout;
    this.recyclerView = recyclerView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.separator = separator;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
    this.vBannerLine = footerDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPageBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates with parent for layout params and attaches separately, so parent must be non-null
    // when attachToParent is true.
    final View root = inflater.inflate(2131558446, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPageBinding bind(@NonNull final View rootView) {
    // A failed lookup leaves its id behind for the error message.
    int id;
    // A break leaves id set to the failing lookup. If everything through the toolbar is found but
    // the list lookup for 2131363143 is null, the message names that resource, and the lookups
    // after it never run.
    missingId: {
      id = 2131362410;
      ConstraintLayout headerLayout = (ConstraintLayout) d_2.m(id, rootView);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131362413;
      // Required to be present, but this view and the later menuIcon and titleText lookups are not
      // passed to the constructor.
      ConstraintLayout textLayout = (ConstraintLayout) d_2.m(id, rootView);
      if (textLayout == null) {
        break missingId;
      }

      id = 2131362635;
      AppCompatImageView badgeImage = (AppCompatImageView) d_2.m(id, rootView);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131362684;
      AppCompatImageView menuIcon = (AppCompatImageView) d_2.m(id, rootView);
      if (menuIcon == null) {
        break missingId;
      }

      id = 2131363135;
      RelativeLayout toolbarLayout = (RelativeLayout) d_2.m(id, rootView);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = 2131363143;
      ExtRecyclerView recyclerView = (ExtRecyclerView) d_2.m(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363437;
      AppCompatTextView primaryText = (AppCompatTextView) d_2.m(id, rootView);
      if (primaryText == null) {
        break missingId;
      }

      id = 2131363438;
      AppCompatTextView secondaryText = (AppCompatTextView) d_2.m(id, rootView);
      if (secondaryText == null) {
        break missingId;
      }

      id = 2131363503;
      AppCompatTextView titleText = (AppCompatTextView) d_2.m(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363529;
      // Looked up as a plain View, so any view type with this id satisfies the check; the same
      // holds for footerDivider.
      View separator = d_2.m(id, rootView);
      if (separator == null) {
        break missingId;
      }

      id = 2131363542;
      // Both panels are FrameLayouts with adjacent ids, so swapping the two ids would still
      // compile and bind without error but would exchange topPanel and bottomPanel.
      FrameLayout topPanel = (FrameLayout) d_2.m(id, rootView);
      if (topPanel == null) {
        break missingId;
      }

      id = 2131363543;
      FrameLayout bottomPanel = (FrameLayout) d_2.m(id, rootView);
      if (bottomPanel == null) {
        break missingId;
      }

      id = 2131363558;
      View footerDivider = d_2.m(id, rootView);
      if (footerDivider == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameter list, not the field order; the
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      return new MainPageBinding((ConstraintLayout) rootView, headerLayout, badgeImage,
          toolbarLayout, recyclerView, primaryText, secondaryText, separator, topPanel, bottomPanel,
          footerDivider);
    }
    // Reached only by a break; the resource name of the last id assigned goes into the
    // NullPointerException.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
