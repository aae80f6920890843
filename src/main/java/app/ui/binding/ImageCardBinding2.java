/*
 * Holds typed references to a card rooted at a ConstraintLayout with three image views and one
 * text view. inflate builds the view tree and hands it to bind, which looks up each child by id in
 * a fixed order. The binding is built only when all five lookups are non-null, and the first null
 * one ends binding with a NullPointerException naming that resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.d_2;

import androidx.viewbinding.ViewBinding;

public final class ImageCardBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView centerIcon;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatImageView rightIcon;

  /**
   * The parameter order differs from the field declaration order, so callers must pass leftIcon,
   * centerIcon, rightIcon and then labelText, as bind does.
   */
  public ImageCardBinding2(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView leftIcon, @NonNull final AppCompatImageView centerIcon,
      @NonNull final AppCompatImageView rightIcon, @NonNull final AppCompatTextView labelText) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.centerIcon = centerIcon;
    this.rightIcon = rightIcon;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCardBinding2 inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCardBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates against parent without attaching so the root gets the parent's layout params;
    // parent must be non-null when attachToParent is true.
    final View root = inflater.inflate(2131558694, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCardBinding2 bind(@NonNull final View rootView) {
    // A failed lookup leaves its id behind for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found. For example, if both left and center icons are found but the lookup for 2131362725
    // returns null, the block exits there, the later lookups never run, and the message reports
    // that resource's name.
    missingId: {
      id = 2131362643;
      AppCompatImageView leftIcon = (AppCompatImageView) d_2.m(id, rootView);
      if (leftIcon == null) {
        break missingId;
      }

      id = 2131362660;
      AppCompatImageView centerIcon = (AppCompatImageView) d_2.m(id, rootView);
      if (centerIcon == null) {
        break missingId;
      }

      id = 2131362725;
      AppCompatImageView rightIcon = (AppCompatImageView) d_2.m(id, rootView);
      if (rightIcon == null) {
        break missingId;
      }

      // This LinearLayout must be present but is not passed to the constructor.
      id = 2131362757;
      LinearLayout root = (LinearLayout) d_2.m(id, rootView);
      if (root == null) {
        break missingId;
      }

      id = 2131363494;
      AppCompatTextView labelText = (AppCompatTextView) d_2.m(id, rootView);
      if (labelText == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ImageCardBinding2((ConstraintLayout) rootView, leftIcon, centerIcon, rightIcon,
          labelText);
    }
    // Reached only through a break; getResourceName turns the id that failed into a readable
    // resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
