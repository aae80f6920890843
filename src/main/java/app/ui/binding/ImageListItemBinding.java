/*
 * Binds a list item built on a ConstraintLayout, exposing three image views, a linear container
 * and a title text. inflate builds the tree and passes it to bind, which walks seven required ids
 * in a fixed order. The first null result stops the walk with a NullPointerException naming that
 * id, so later ids are not checked. When all seven are found, the views go to the constructor and
 * stay in final fields.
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
import com.ai.language.open.translate.R;

public final class ImageListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Arguments are stored in declaration order, and bind passes them by position, so reordering
   * either list changes which view lands in which field.
   */
  public ImageListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
      @NonNull AppCompatImageView thirdImage, @NonNull LinearLayout container,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.container = container;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added to parent only when attachToParent is true, so
    // a null parent works only with false.
    View root = inflater.inflate(2131558695, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.firstImage;
      AppCompatImageView firstImage = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (firstImage == null) {
        break missingId;
      }

      // bottomImageView is checked between firstImage and secondImage; if both it and secondImage
      // are absent, the message names bottomImageView, because the walk stops there.
      id = R.id.bottomImageView;
      AppCompatImageView bottomImageView = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (bottomImageView == null) {
        break missingId;
      }

      id = R.id.secondImage;
      AppCompatImageView secondImage = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.thirdImage;
      AppCompatImageView thirdImage = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = (LinearLayout) com.bumptech.glide.d_2.m(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = (LinearLayout) com.bumptech.glide.d_2.m(id, rootView);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = (AppCompatTextView) com.bumptech.glide.d_2.m(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout, and it runs only
      // after all seven lookups succeed.
      return new ImageListItemBinding((ConstraintLayout) rootView, firstImage, secondImage, thirdImage, container, titleText);
    }
    // Only a break gets here, so id is the lookup that failed; for example, with the four image
    // ids found and container absent, the message names container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
