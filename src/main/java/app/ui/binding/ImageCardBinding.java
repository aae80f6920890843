/*
 * Binds the image_card layout, whose root is a CardView, and exposes coverImage and captionText.
 * Both inflate overloads inflate without attaching, optionally add the root to a parent and then
 * delegate to bind. bind checks five IDs in sequence. It either returns the binding or throws
 * NullPointerException naming the first absent ID.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.ai.language.open.translate.R;

public final class ImageCardBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final AppCompatTextView captionText;

  /**
   * bind supplies the view found under R.id.coverImage as coverImage and the view under
   * R.id.tv_title as captionText.
   */
  public ImageCardBinding(@NonNull CardView rootView, @NonNull ShapeableImageView coverImage,
      @NonNull AppCompatTextView captionText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_card, parent, false);
    // If attachToParent is true while parent is null, this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardContent;
      ConstraintLayout root = (ConstraintLayout) com.bumptech.glide.d_2.m(R.id.cardContent, rootView);
      if (root == null) {
        break missingId;
      }

      // Each lookup is followed by a cast, so a view that exists under this ID but is not a
      // ShapeableImageView throws ClassCastException instead of producing the missing-view error.
      id = R.id.coverImage;
      ShapeableImageView coverImage =
          (ShapeableImageView) com.bumptech.glide.d_2.m(R.id.coverImage, rootView);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.imageView_shadow;
      AppCompatImageView shade =
          (AppCompatImageView) com.bumptech.glide.d_2.m(R.id.imageView_shadow, rootView);
      if (shade == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout =
          (LinearLayout) com.bumptech.glide.d_2.m(R.id.linearLayout, rootView);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView captionText =
          (AppCompatTextView) com.bumptech.glide.d_2.m(R.id.tv_title, rootView);
      if (captionText == null) {
        break missingId;
      }

      // The root is cast to CardView only after all five checks have passed.
      return new ImageCardBinding((CardView) rootView, coverImage, captionText);
    }
    // The ID recorded just before the failed check becomes the readable resource name in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
