/*
 * Validates a layout whose root is a LinearLayout and exposes only that root. bind checks six IDs
 * in order: three ImageViews, two LinearLayouts and a TextView. It throws a NullPointerException
 * naming the first one that is null, and otherwise wraps the root. Both inflate overloads create
 * the root and delegate to bind, so every inflated instance has passed the same checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class ThumbnailRowBinding implements ViewBinding {
  /**
   * The only field; the six checked views are confirmed to exist but are not exposed by the
   * binding.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public static ThumbnailRowBinding bind(@NonNull View view) {
    // Holds the ID of the child being checked, reported if it is missing.
    int missingId = 2131362637;
    // Each result is cast before the null test, so a view of another class at this ID throws
    // ClassCastException even though only its presence is used.
    if ((ImageView) com.bumptech.glide.d_2.m(2131362637, view) != null) {
      missingId = 2131362668;
      if ((ImageView) com.bumptech.glide.d_2.m(2131362668, view) != null) {
        missingId = 2131362683;
        if ((ImageView) com.bumptech.glide.d_2.m(2131362683, view) != null) {
          missingId = 2131362756;
          if ((LinearLayout) com.bumptech.glide.d_2.m(2131362756, view) != null) {
            missingId = 2131363136;
            if ((LinearLayout) com.bumptech.glide.d_2.m(2131363136, view) != null) {
              missingId = 2131363503;
              if ((TextView) com.bumptech.glide.d_2.m(2131363503, view) != null) {
                // The root is cast only after all six checks pass; a root that is not a
                // LinearLayout then throws ClassCastException.
                return new ThumbnailRowBinding((LinearLayout) view);
              }
            }
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ThumbnailRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThumbnailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, since attachToRoot is false; the branch below does
    // any attaching.
    View root = inflater.inflate(2131558867, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return ThumbnailRowBinding.bind(root);
  }

  /**
   * Takes the root as given; it does not itself repeat the checks that bind performs.
   */
  public ThumbnailRowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
