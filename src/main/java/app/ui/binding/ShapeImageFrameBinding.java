/*
 * Wraps the shape_image_frame layout: a FrameLayout root and the ShapeableImageView under
 * R.id.image. The inflate overloads delegate to bind. bind requires non-null results for
 * R.id.image and then R.id.ll_content, and throws a NullPointerException naming the first that
 * fails. Only the image and the root are kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.language.open.translate.R;
import com.bumptech.glide.d_2;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ShapeImageFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView img;

  public ShapeImageFrameBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeImageFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeImageFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shape_image_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeImageFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a null image is reported even when ll_content is also null.
      id = R.id.image;
      ShapeableImageView img = (ShapeableImageView) d_2.m(id, rootView);
      if (img == null) {
        break missingId;
      }

      // Must resolve to a LinearLayout. It is checked for presence but not passed to the
      // constructor.
      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) d_2.m(id, rootView);
      if (llContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws ClassCastException.
      return new ShapeImageFrameBinding((FrameLayout) rootView, img);
    }
    // id is either R.id.image or R.id.ll_content here, and its full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
