/*
 * Binds a RelativeLayout row with an image container, two image views and two text views, while
 * the binding keeps only the root. inflate creates the tree and hands it to bind. bind checks five
 * ids in order and throws a NullPointerException naming the first one that is absent.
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

public final class RelativeImageTextAltBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public RelativeImageTextAltBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeImageTextAltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeImageTextAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root itself is returned; addView then attaches it when requested
    // and needs a non-null parent.
    View root = inflater.inflate(2131558864, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeImageTextAltBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.imageContainer;
      RelativeLayout imageContainer = (RelativeLayout) com.bumptech.glide.d_2.m(id, rootView);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.bottomImageView;
      // An ImageView cast also accepts AppCompatImageView, which extends ImageView.
      ImageView bottomImageView = (ImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (bottomImageView == null) {
        break missingId;
      }

      id = R.id.mainImageView;
      ImageView mainImageView = (ImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (mainImageView == null) {
        break missingId;
      }

      // The root cast comes after the three image-side lookups and before the two text lookups, so
      // a root of the wrong type surfaces as a missing id only if one of the first three is
      // absent; otherwise it throws ClassCastException here.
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

      // Only the root is kept, and it is returned once all five lookups are non-null.
      return new RelativeImageTextAltBinding(root);
    }
    // Reached only through a break, so id holds whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
