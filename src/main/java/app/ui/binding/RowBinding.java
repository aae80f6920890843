/*
 * Binds R.layout.row, a LinearLayout root, to a title, an inner layout and a divider. bind
 * resolves label_2, body_layout, main_layout, description and divider in order, keeping three of
 * them. It throws, naming the first id that returns null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.language.open.translate.R;
import com.bumptech.glide.d_2;

import androidx.viewbinding.ViewBinding;

public final class RowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View divider;

  /**
   * Filled from R.id.label_2.
   */
  @NonNull
  public final TextView title;

  /**
   * Parameters arrive as root, title, contentLayout, divider, which differs from the field order,
   * so positional calls must follow this list.
   */
  public RowBinding(@NonNull LinearLayout root, @NonNull TextView title,
      @NonNull LinearLayout contentLayout, @NonNull View divider) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static RowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.label_2;
      TextView title = (TextView) d_2.m(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The root is cast before the remaining checks. A root that is not a LinearLayout therefore
      // throws ClassCastException even when later ids are also missing.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.body_layout;
      LinearLayout bodyLayout = (LinearLayout) d_2.m(id, rootView);
      if (bodyLayout == null) {
        break missingId;
      }

      // main_layout supplies contentLayout; body_layout and description are checked but not
      // stored.
      id = R.id.main_layout;
      LinearLayout contentLayout = (LinearLayout) d_2.m(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) d_2.m(id, rootView);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = d_2.m(id, rootView);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new RowBinding(root, title, contentLayout, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
