/*
 * Binds a frame layout whose two kept children are included layouts. bind checks each required id
 * and wraps the included views with IconTextBinding2.bind and LanguageRowBinding.bind. It keeps
 * those nested bindings rather than the raw views. Both inflate overloads funnel into bind, and a
 * null lookup ends in a NullPointerException that names the id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import com.ai.language.open.translate.R;

public final class FrameListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Nested binding built from the view under R.id.rowItem; footerItem is built the same way from
   * R.id.footerItem.
   */
  @NonNull
  public final IconTextBinding2 rowItem;

  @NonNull
  public final LanguageRowBinding footerItem;

  public FrameListBinding(@NonNull FrameLayout rootView, @NonNull IconTextBinding2 rowItem,
      @NonNull LanguageRowBinding footerItem) {
    this.rootView = rootView;
    this.rowItem = rowItem;
    this.footerItem = footerItem;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root, not parent, comes back; a non-null parent still
    // provides layout params before addView.
    View root = inflater.inflate(2131558697, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.body;
      LinearLayout body = (LinearLayout) com.bumptech.glide.d_2.m(id, rootView);
      if (body == null) {
        break missingId;
      }

      id = R.id.rowItem;
      View rowItem = com.bumptech.glide.d_2.m(id, rootView);
      if (rowItem == null) {
        break missingId;
      }
      // Runs only after the null check, so it receives a non-null view, and it runs before
      // footerItem is looked up, so anything it throws comes before a missing footerItem is
      // reported.
      IconTextBinding2 binding_rowItem = IconTextBinding2.bind(rowItem);

      id = R.id.footerItem;
      View footerItem = com.bumptech.glide.d_2.m(id, rootView);
      if (footerItem == null) {
        break missingId;
      }
      LanguageRowBinding binding_footerItem = LanguageRowBinding.bind(footerItem);

      // The cast throws ClassCastException unless the root is a FrameLayout.
      return new FrameListBinding((FrameLayout) rootView, binding_rowItem, binding_footerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
