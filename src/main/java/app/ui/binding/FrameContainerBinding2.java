/*
 * Wraps a layout whose root is a FrameLayout and exposes only that root. Both inflate overloads
 * create the view tree and pass it to bind. bind requires one LinearLayout lookup to return
 * non-null before it builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.d_2;

import androidx.viewbinding.ViewBinding;

public final class FrameContainerBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FrameContainerBinding2(@NonNull final FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameContainerBinding2 inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameContainerBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent while not attaching lets the inflater give the root the parent's layout
    // params; attaching happens separately below, so parent must be non-null whenever
    // attachToParent is true.
    final View root = inflater.inflate(2131558720, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameContainerBinding2 bind(@NonNull final View rootView) {
    int id = 2131362757;
    // The LinearLayout is never stored, so this only checks that it is present; a null result
    // stops binding and names the resource for this id.
    LinearLayout root = (LinearLayout) d_2.m(id, rootView);
    if (root == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the inflated root is not a FrameLayout.
    return new FrameContainerBinding2((FrameLayout) rootView);
  }
}
