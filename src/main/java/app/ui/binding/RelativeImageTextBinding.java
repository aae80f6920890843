/*
 * Binds a RelativeLayout row with an image container, two image views and two text views, keeping
 * only the root in the binding. inflate builds the tree and passes it to bind. bind checks the
 * five ids in a fixed order and then returns the binding, or throws a NullPointerException naming
 * the first id whose lookup is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import com.ai.language.open.translate.R;

public final class RelativeImageTextBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public RelativeImageTextBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root for bind, while a non-null parent
    // still supplies layout params; addView then attaches it when asked.
    View root = inflater.inflate(2131558863, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeImageTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.imageContainer;
      RelativeLayout imageContainer = (RelativeLayout) com.bumptech.glide.d_2.m(id, rootView);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.bottomImageView;
      // The ImageView cast also accepts an AppCompatImageView under this id, since that class
      // extends ImageView.
      ImageView bottomImageView = (ImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (bottomImageView == null) {
        break missingId;
      }

      id = R.id.mainImageView;
      ImageView mainImageView = (ImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (mainImageView == null) {
        break missingId;
      }

      // This cast runs after the image-side lookups and before the text lookups, so with all three
      // image ids present, a root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.topTextView;
      TextView topTextView = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (topTextView == null) {
        break missingId;
      }

      id = R.id.urlKeyText;
      TextView urlKeyText = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (urlKeyText == null) {
        break missingId;
      }

      // The binding receives only the root, and only after every lookup is non-null.
      return new RelativeImageTextBinding(root);
    }
    // Reached only by a break, so id is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
