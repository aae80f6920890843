/*
 * Holds typed references to the children of the item_message layout so callers can reach each one
 * without repeated lookups. inflate builds the tree from R.layout.item_message, attaches it to a
 * parent if asked, and passes the root to bind. bind resolves thirteen ids in a fixed order and
 * either builds the binding or throws, naming the first id that yielded null. Every field is final
 * and set once in the constructor, so an instance keeps pointing at the tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import com.ai.language.open.translate.R;

public final class ItemMessageBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind gets it by casting the given
   * view, so a root of another type throws ClassCastException there.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ShapeableImageView iconImage;

  @NonNull
  public final ShapeableImageView badgeImage;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final AppCompatImageView previewImage;

  @NonNull
  public final LinearLayout sectionOne;

  @NonNull
  public final LinearLayout sectionTwo;

  @NonNull
  public final LinearLayout sectionThree;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Filled from the view under id tv_main, not from an id named after this field.
   */
  @NonNull
  public final TextView timeText;

  /**
   * Stores each reference as given with no null or type checks; bind is the path that checks every
   * view before calling this.
   */
  public ItemMessageBinding(@NonNull LinearLayout rootView,
                             @NonNull RelativeLayout headerLayout,
                             @NonNull ConstraintLayout contentLayout,
                             @NonNull ShapeableImageView avatarImage,
                             @NonNull ShapeableImageView iconImage,
                             @NonNull ShapeableImageView badgeImage,
                             @NonNull ShapeableImageView coverImage,
                             @NonNull AppCompatImageView previewImage,
                             @NonNull LinearLayout sectionOne, @NonNull LinearLayout sectionTwo,
                             @NonNull LinearLayout sectionThree, @NonNull TextView titleText,
                             @NonNull TextView subtitleText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.coverImage = coverImage;
    this.previewImage = previewImage;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to supply LayoutParams, so the root gets none
   * until it is added somewhere.
   */
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only for LayoutParams and return the inflated
    // root itself; attaching is done by hand below, so bind always receives that root rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is passed with rootView to d_2.m in turn, and a null result breaks out while id still
   * holds that id. For example, if headerLayout resolves but contentLayout gives null, id is
   * R.id.contentLayout and the eleven ids after it are not tried. A view of the wrong class under
   * an id throws ClassCastException at its cast instead of reaching the missing-view message.
   */
  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.headerLayout;
      RelativeLayout headerLayout = (RelativeLayout) com.bumptech.glide.d_2.m(id, rootView);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) com.bumptech.glide.d_2.m(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ShapeableImageView avatarImage = (ShapeableImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ShapeableImageView iconImage = (ShapeableImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      ShapeableImageView badgeImage = (ShapeableImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ShapeableImageView coverImage = (ShapeableImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.previewImage;
      AppCompatImageView previewImage = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.sectionOne;
      LinearLayout sectionOne = (LinearLayout) com.bumptech.glide.d_2.m(id, rootView);
      if (sectionOne == null) {
        break missingId;
      }

      id = R.id.sectionTwo;
      LinearLayout sectionTwo = (LinearLayout) com.bumptech.glide.d_2.m(id, rootView);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.sectionThree;
      LinearLayout sectionThree = (LinearLayout) com.bumptech.glide.d_2.m(id, rootView);
      if (sectionThree == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (subtitleText == null) {
        break missingId;
      }

      // A layout without tv_main fails bind here even when every other view is present.
      id = R.id.tv_main;
      TextView timeText = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when all thirteen ids resolved; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new ItemMessageBinding((LinearLayout) rootView, headerLayout, contentLayout,
          avatarImage, iconImage, badgeImage, coverImage, previewImage, sectionOne, sectionTwo,
          sectionThree, titleText, subtitleText, timeText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message, and throws Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
