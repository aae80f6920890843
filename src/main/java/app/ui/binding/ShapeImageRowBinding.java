/*
 * Holds references for the item_shape_image_row tree: a ConstraintLayout root and three plain
 * views. bind resolves five ids in order and throws on the first that yields null. The views under
 * viewShapeOne, viewShapeTwo and viewShapeThree become firstView, secondView and thirdView, while
 * the two ShapeableImageView ids only have to be present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import com.ai.language.open.translate.R;

public final class ShapeImageRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Comes from id viewShapeOne; secondView and thirdView come from viewShapeTwo and
   * viewShapeThree.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final View thirdView;

  public ShapeImageRowBinding(@NonNull ConstraintLayout rootView, @NonNull View firstView,
      @NonNull View secondView, @NonNull View thirdView) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeImageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it after
   * inflation.
   */
  @NonNull
  public static ShapeImageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shape_image_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeImageRowBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // The cast runs before any id check, so a root of another type fails with ClassCastException
      // even when every child exists.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Needed for bind to succeed; a null here is reported as the missing id before the three
      // plain views are tried.
      id = R.id.shapeImageViewOne;
      ShapeableImageView shapeImageViewOne = (ShapeableImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (shapeImageViewOne == null) {
        break missingId;
      }

      id = R.id.shapeImageViewTwo;
      ShapeableImageView shapeImageViewTwo = (ShapeableImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (shapeImageViewTwo == null) {
        break missingId;
      }

      id = R.id.viewShapeOne;
      // Not cast, so any view class under these three ids is accepted.
      View viewShapeOne = com.bumptech.glide.d_2.m(id, rootView);
      if (viewShapeOne == null) {
        break missingId;
      }

      id = R.id.viewShapeTwo;
      View viewShapeTwo = com.bumptech.glide.d_2.m(id, rootView);
      if (viewShapeTwo == null) {
        break missingId;
      }

      id = R.id.viewShapeThree;
      View viewShapeThree = com.bumptech.glide.d_2.m(id, rootView);
      if (viewShapeThree == null) {
        break missingId;
      }

      // Argument order fixes the mapping: viewShapeOne goes to firstView, viewShapeTwo to
      // secondView, viewShapeThree to thirdView.
      return new ShapeImageRowBinding(rootLayout, viewShapeOne, viewShapeTwo,
          viewShapeThree);
    }
    // Reached only through a break, with id holding the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
