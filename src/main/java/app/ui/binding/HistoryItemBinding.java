/*
 * Binds a history row layout. inflate builds the view tree and delegates to bind, which requires
 * five text children, checked in ID order, and keeps four of them together with the root. The root
 * ConstraintLayout is stored twice, as rootView and as detailLayout, so both fields refer to the
 * same object. A null lookup for any ID ends in a NullPointerException carrying that ID's resource
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.d_2;

import androidx.viewbinding.ViewBinding;

public final class HistoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView secondText;

  /**
   * The texts are taken as fourth, first, third, second, which is exactly the order bind passes
   * them, so renaming or reordering parameters here without changing bind would cross the wired
   * views.
   */
  public HistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout detailLayout, @NonNull TextView fourthText,
      @NonNull TextView firstText, @NonNull TextView thirdText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.detailLayout = detailLayout;
    this.fourthText = fourthText;
    this.firstText = firstText;
    this.thirdText = thirdText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(2131558728, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-ID message.
      ConstraintLayout detailLayout = (ConstraintLayout) rootView;

      id = 2131363496;
      TextView fourthText = (TextView) d_2.m(id, rootView);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131363497;
      TextView firstText = (TextView) d_2.m(id, rootView);
      if (firstText == null) {
        break missingId;
      }

      id = 2131363498;
      TextView thirdText = (TextView) d_2.m(id, rootView);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131363499;
      TextView secondText = (TextView) d_2.m(id, rootView);
      if (secondText == null) {
        break missingId;
      }

      id = 2131363501;
      // This fifth text must be present for binding to succeed, but it is not passed to the
      // constructor, so callers have no field for it.
      TextView titleText = (TextView) d_2.m(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      return new HistoryItemBinding((ConstraintLayout) rootView, detailLayout, fourthText,
          firstText, thirdText, secondText);
    }
    // id still holds the last ID tried. For example, if the first two texts resolve and the third
    // is null, the message names the third ID, and the fourth and fifth are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
