/*
 * Wraps a layout whose root is a LinearLayout and keeps only that root. bind still requires a
 * non-null d_2.m result for 2131363462 and throws naming that id otherwise.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class SimpleTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public SimpleTextBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root rather than parent is returned; addView then needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(2131558704, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleTextBinding bind(@NonNull View rootView) {
    // The id is written out both here and in the error lookup, so changing one without the other
    // would report a different view than the one that failed.
    TextView header = (TextView) com.bumptech.glide.d_2.m(2131363462, rootView);
    if (header == null) {
      String missingId = rootView.getResources().getResourceName(2131363462);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a LinearLayout root, or ClassCastException is thrown.
    return new SimpleTextBinding((LinearLayout) rootView);
  }
}
