/*
 * Binds a ConstraintLayout-rooted layout that holds an image, a RecyclerView and a text view,
 * keeping only the image and the list as fields. Both inflate overloads create the root and hand
 * it to bind. bind checks the three IDs in order and returns a binding only when all three are
 * found. If any lookup is null, it throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public static RecyclerImageBinding bind(@NonNull View view) {
    // Holds the ID of the child being checked, reported if it is missing.
    int missingId = 2131362635;
    AppCompatImageView icon = (AppCompatImageView) com.bumptech.glide.d_2.m(2131362635, view);
    if (icon != null) {
      missingId = 2131363124;
      RecyclerView list = (RecyclerView) com.bumptech.glide.d_2.m(2131363124, view);
      if (list != null) {
        missingId = 2131363503;
        // The text view must be present for bind to succeed, but it is not passed on, so the
        // binding keeps no reference to it.
        AppCompatTextView text = (AppCompatTextView) com.bumptech.glide.d_2.m(2131363503, view);
        if (text != null) {
          // The root cast comes after all checks, so a root of another type fails with
          // ClassCastException only once every child has been found.
          return new RecyclerImageBinding((ConstraintLayout) view, icon, list);
        }
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static RecyclerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attachToRoot false; attachment is left to
    // the branch below.
    View root = inflater.inflate(2131558452, parent, false);
    // When this flag is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return RecyclerImageBinding.bind(root);
  }

  public RecyclerImageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.icon = icon;
    this.list = list;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
