/*
 * Wraps a layout whose root is a ConstraintLayout and exposes its image, LinearLayout container
 * and text view as typed fields under the ViewBinding contract. Each inflate overload creates the
 * root and delegates to bind. bind checks the three required IDs one after another and throws,
 * naming the first ID whose lookup was null. Only the root is cast and stored from the argument
 * itself; the three child views go straight into the constructor.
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

public final class ImageTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public static ImageTextBinding bind(@NonNull View view) {
    // Holds the ID of the child being checked, reported if it is missing.
    int missingId = 2131362725;
    AppCompatImageView image = (AppCompatImageView) com.bumptech.glide.d_2.m(2131362725, view);
    if (image != null) {
      missingId = 2131362757;
      LinearLayout container = (LinearLayout) com.bumptech.glide.d_2.m(2131362757, view);
      if (container != null) {
        missingId = 2131363494;
        AppCompatTextView text = (AppCompatTextView) com.bumptech.glide.d_2.m(2131363494, view);
        if (text != null) {
          // The cast of the root happens only after every child has been found, so a wrong root
          // type surfaces as ClassCastException rather than as the missing-view message.
          return new ImageTextBinding((ConstraintLayout) view, image, container, text);
        }
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the new root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; when it is wanted, attachment happens in the
    // branch below, and bind then runs on the root either way.
    View root = inflater.inflate(2131558700, parent, false);
    // attachToParent true with a null parent fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return ImageTextBinding.bind(root);
  }

  public ImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image,
      @NonNull LinearLayout container, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.image = image;
    this.container = container;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
