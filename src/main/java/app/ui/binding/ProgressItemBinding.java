/*
 * Binds the progress_item layout, whose root is a ConstraintLayout, to ten child references: an
 * inner ConstraintLayout, six image views, a ProgressBar and two TextViews. bind goes through ten
 * IDs in a fixed sequence, casting each result and breaking to a shared error path on the first
 * null. That path throws NullPointerException with the missing ID's resource name. The icon fields
 * map in order to R.id.container and then R.id.container2 through R.id.container6. titleText and
 * subtitleText come from R.id.titleView and R.id.tv_progress.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ai.language.open.translate.R;

public final class ProgressItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The inner layout found under R.id.content, which is a separate object from rootView.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final AppCompatImageView iconFive;

  @NonNull
  public final AppCompatImageView iconSix;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Several parameters share a type (two ConstraintLayouts, six AppCompatImageViews, two
   * TextViews), so the call in bind must keep this order or views swap without any compile error.
   */
  public ProgressItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull AppCompatImageView iconThree, @NonNull AppCompatImageView iconFour,
      @NonNull AppCompatImageView iconFive, @NonNull AppCompatImageView iconSix,
      @NonNull ProgressBar progressBar, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.content = content;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the result is the layout root; parent, if given, only contributes
    // layout params at this point.
    View root = inflater.inflate(R.layout.progress_item, parent, false);
    // Adding the root manually means attachToParent true with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressItemBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that it always names the view being checked.
    int id;
    missingId: {
      id = R.id.content;
      ConstraintLayout content = (ConstraintLayout) com.bumptech.glide.d_2.m(R.id.content, rootView);
      if (content == null) {
        break missingId;
      }

      // The view under this ID must be an AppCompatImageView or the cast throws
      // ClassCastException; it is stored as iconOne.
      id = R.id.container;
      AppCompatImageView iconOne =
          (AppCompatImageView) com.bumptech.glide.d_2.m(R.id.container, rootView);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.container2;
      AppCompatImageView iconTwo =
          (AppCompatImageView) com.bumptech.glide.d_2.m(R.id.container2, rootView);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.container3;
      AppCompatImageView iconThree =
          (AppCompatImageView) com.bumptech.glide.d_2.m(R.id.container3, rootView);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.container4;
      AppCompatImageView iconFour =
          (AppCompatImageView) com.bumptech.glide.d_2.m(R.id.container4, rootView);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.container5;
      AppCompatImageView iconFive =
          (AppCompatImageView) com.bumptech.glide.d_2.m(R.id.container5, rootView);
      if (iconFive == null) {
        break missingId;
      }

      id = R.id.container6;
      AppCompatImageView iconSix =
          (AppCompatImageView) com.bumptech.glide.d_2.m(R.id.container6, rootView);
      if (iconSix == null) {
        break missingId;
      }

      // The root is cast after the six icon checks: earlier missing views are reported first,
      // while a wrong root type throws ClassCastException before the last three checks run.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) com.bumptech.glide.d_2.m(R.id.progressBar, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleText = (TextView) com.bumptech.glide.d_2.m(R.id.titleView, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView subtitleText = (TextView) com.bumptech.glide.d_2.m(R.id.tv_progress, rootView);
      if (subtitleText == null) {
        break missingId;
      }

      // Passes the ten children in the constructor's order, beginning with content and ending with
      // subtitleText.
      return new ProgressItemBinding(rootView2, content, iconOne, iconTwo, iconThree, iconFour,
          iconFive, iconSix, progressBar, titleText, subtitleText);
    }
    // For example, a layout missing only container4 passes the checks for content, container,
    // container2 and container3, and then reports container4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
