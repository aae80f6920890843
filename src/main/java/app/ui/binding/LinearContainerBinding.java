/*
 * Wraps a layout whose root is a LinearLayout and binds no child views, so the binding holds only
 * the root. inflate builds the view and passes it to bind, which rejects a null root and then
 * casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class LinearContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LinearContainerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the root itself comes back; addView then attaches it when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(2131558721, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearContainerBinding bind(@NonNull View rootView) {
    // The explicit check is needed because no child lookup could fail first, and casting null does
    // not throw, so without it a null root would be stored.
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the root is a LinearLayout.
    return new LinearContainerBinding((LinearLayout) rootView);
  }
}
