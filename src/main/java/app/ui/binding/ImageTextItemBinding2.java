/*
 * Binds an item layout rooted at a FrameLayout that holds a ShapeableImageView and two text views.
 * Either inflate overload inflates the layout and calls bind. bind checks four ids in order and
 * builds the binding from three of them plus the root. A missing view stops binding with a
 * NullPointerException that names the first id whose lookup was null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.d_2;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ImageTextItemBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The parameter order is image, subtitle, then title, and bind must pass its arguments in that
   * order.
   */
  public ImageTextItemBinding2(@NonNull final FrameLayout rootView,
      @NonNull final ShapeableImageView imageView, @NonNull final AppCompatTextView subtitleText,
      @NonNull final AppCompatTextView titleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextItemBinding2 inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextItemBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The root is inflated with parent for layout params but not attached; parent must be non-null
    // when attachToParent is true.
    final View root = inflater.inflate(2131558718, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextItemBinding2 bind(@NonNull final View rootView) {
    // A failed lookup leaves its id behind for the error message.
    int id;
    // A break leaves id on the failing lookup. If the image is found but the LinearLayout lookup
    // for 2131362757 is null, the message names that resource, and the subtitle and title lookups
    // are skipped.
    missingId: {
      id = 2131362669;
      ShapeableImageView imageView = (ShapeableImageView) d_2.m(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362757;
      // This LinearLayout must exist for binding to succeed, but the binding does not keep it.
      LinearLayout root = (LinearLayout) d_2.m(id, rootView);
      if (root == null) {
        break missingId;
      }

      id = 2131363399;
      AppCompatTextView subtitleText = (AppCompatTextView) d_2.m(id, rootView);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363503;
      AppCompatTextView titleText = (AppCompatTextView) d_2.m(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ImageTextItemBinding2((FrameLayout) rootView, imageView, subtitleText, titleText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
