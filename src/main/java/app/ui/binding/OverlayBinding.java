/*
 * Binds R.layout.overlay, whose root is a ConstraintLayout, to the single RelativeLayout with id
 * overlay_layout. inflate builds the tree, and bind checks that one id before building the
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.language.open.translate.R;
import com.bumptech.glide.d_2;

import androidx.viewbinding.ViewBinding;

public final class OverlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RelativeLayout overlayLayout;

  public OverlayBinding(@NonNull ConstraintLayout root, @NonNull RelativeLayout overlayLayout) {
    this.root = root;
    this.overlayLayout = overlayLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static OverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach false gives the root LayoutParams while still returning the
    // root; attaching follows only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayBinding bind(@NonNull View rootView) {
    // Only overlay_layout is required. If its lookup returns null, the block is left and the
    // exception names it.
    int id;
    missingId: {
      id = R.id.overlay_layout;
      RelativeLayout overlayLayout = (RelativeLayout) d_2.m(id, rootView);
      if (overlayLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new OverlayBinding((ConstraintLayout) rootView, overlayLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
