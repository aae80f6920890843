/*
 * Validates a layout whose root is a RelativeLayout and exposes only that root. bind checks eight
 * IDs in order: two ImageViews, three LinearLayouts and three TextViews. It wraps the root only
 * when every lookup is non-null. Otherwise it throws a NullPointerException naming the first
 * missing ID. Both inflate overloads route through bind, so each instance has passed the same
 * checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class TripleTextBinding implements ViewBinding {
  /**
   * The sole field; none of the eight checked children is kept, so callers reach them only through
   * this root.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public static TripleTextBinding bind(@NonNull View view) {
    // Holds the ID of the child being checked, reported if it is missing.
    int missingId = 2131362637;
    // The cast happens before the null test, so a view of the wrong class at this ID fails with
    // ClassCastException instead of the missing-view message.
    if ((ImageView) com.bumptech.glide.d_2.m(2131362637, view) != null) {
      missingId = 2131362683;
      if ((ImageView) com.bumptech.glide.d_2.m(2131362683, view) != null) {
        missingId = 2131362758;
        if ((LinearLayout) com.bumptech.glide.d_2.m(2131362758, view) != null) {
          missingId = 2131362795;
          if ((LinearLayout) com.bumptech.glide.d_2.m(2131362795, view) != null) {
            missingId = 2131362807;
            if ((LinearLayout) com.bumptech.glide.d_2.m(2131362807, view) != null) {
              missingId = 2131363397;
              if ((TextView) com.bumptech.glide.d_2.m(2131363397, view) != null) {
                missingId = 2131363398;
                if ((TextView) com.bumptech.glide.d_2.m(2131363398, view) != null) {
                  missingId = 2131363399;
                  if ((TextView) com.bumptech.glide.d_2.m(2131363399, view) != null) {
                    // The root is cast last, after every child check; a non-RelativeLayout root
                    // then throws ClassCastException.
                    return new TripleTextBinding((RelativeLayout) view);
                  }
                }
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
  public static TripleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind receives the new root itself, with parent used
    // at most for layout params.
    View root = inflater.inflate(2131558921, parent, false);
    // When this flag is true, parent must be non-null; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return TripleTextBinding.bind(root);
  }

  /**
   * Accepts any RelativeLayout without the child checks; those checks happen only when the
   * instance is built through bind.
   */
  public TripleTextBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
