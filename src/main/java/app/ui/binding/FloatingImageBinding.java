/*
 * Wraps the floating_image layout, whose root is a FloatingLayout. Either inflate overload builds
 * the view tree and passes its root to bind. bind requires a non-null d_2.m result for R.id.img_2
 * and then wraps the root; getRoot hands that root back to callers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ai.language.open.translate.R;
import com.ai.language.open.translate.ui.widget.FloatingLayout;
import com.bumptech.glide.d_2;

import androidx.viewbinding.ViewBinding;

public final class FloatingImageBinding implements ViewBinding {
  @NonNull
  public final FloatingLayout rootView;

  public FloatingImageBinding(@NonNull FloatingLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it can supply layout parameters while
    // inflate still returns the layout's own root. Attaching is done separately below, so bind
    // never receives the parent itself.
    View root = inflater.inflate(R.layout.floating_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingImageBinding bind(@NonNull View rootView) {
    // Only presence is checked here; the binding keeps no reference to this view. A null result
    // ends binding with a NullPointerException carrying the full resource name.
    if ((AppCompatImageView) d_2.m(R.id.img_2, rootView) == null) {
      String missingId = rootView.getResources().getResourceName(R.id.img_2);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a FloatingLayout.
    return new FloatingImageBinding((FloatingLayout) rootView);
  }
}
