/*
 * Connects a layout whose root is a ConstraintLayout to typed fields for one image view and one
 * text view, following the androidx ViewBinding contract. Both inflate overloads create the root
 * view and pass it to bind. bind checks three required view IDs in a fixed order and builds the
 * binding only when none of them is null. Otherwise it throws, naming the first ID that was
 * missing. The LinearLayout found under the middle ID must be present, but it is not kept as a
 * field.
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

import androidx.viewbinding.ViewBinding;

public final class ImageLabelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public static ImageLabelBinding bind(@NonNull View view) {
    // Holds the ID of the child being checked, reported if it is missing.
    int missingId = 2131362725;
    AppCompatImageView icon = (AppCompatImageView) com.bumptech.glide.d_2.m(2131362725, view);
    if (icon != null) {
      missingId = 2131362757;
      LinearLayout container = (LinearLayout) com.bumptech.glide.d_2.m(2131362757, view);
      if (container != null) {
        missingId = 2131363494;
        AppCompatTextView label = (AppCompatTextView) com.bumptech.glide.d_2.m(2131363494, view);
        if (label != null) {
          // The root view itself is cast here, so binding a view that is not a ConstraintLayout
          // throws ClassCastException, even after all three checks have passed.
          return new ImageLabelBinding((ConstraintLayout) view, icon, label);
        }
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ImageLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from the
    // parent without adding the view yet; adding it is done separately below.
    View root = inflater.inflate(2131558701, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return ImageLabelBinding.bind(root);
  }

  public ImageLabelBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
