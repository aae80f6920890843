/*
 * Binds a row layout whose root is a LinearLayout holding a name text, an icon, a value text and a
 * divider. inflate creates the row and passes it to bind. bind casts the root first, then looks up
 * four children in order and throws a NullPointerException naming the first one that is missing.
 * The footerLayout field is given the same LinearLayout object as rootView, so anything done to
 * footerLayout acts on the whole row.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.d_2;

import androidx.viewbinding.ViewBinding;

public final class ListRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView valueText;

  /**
   * Parameters come in a different order from the field declarations: name, icon, footer, value,
   * divider.
   */
  public ListRowBinding(@NonNull final LinearLayout rootView, @NonNull final TextView nameText,
      @NonNull final AppCompatImageView iconImage, @NonNull final LinearLayout footerLayout,
      @NonNull final TextView valueText, @NonNull final View divider) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.iconImage = iconImage;
    this.footerLayout = footerLayout;
    this.valueText = valueText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is used only for layout params; it is attached afterward and must be non-null
    // when attachToParent is true.
    final View root = inflater.inflate(2131558666, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowBinding bind(@NonNull final View rootView) {
    // A failed lookup leaves its id behind for the error message.
    int id;
    missingId: {
      id = 2131362336;
      TextView nameText = (TextView) d_2.m(id, rootView);
      if (nameText == null) {
        break missingId;
      }

      id = 2131362641;
      AppCompatImageView iconImage = (AppCompatImageView) d_2.m(id, rootView);
      if (iconImage == null) {
        break missingId;
      }

      // The root is cast here with no id lookup, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error, and id still holds the previous
      // lookup's value.
      LinearLayout root = (LinearLayout) rootView;

      id = 2131363503;
      TextView valueText = (TextView) d_2.m(id, rootView);
      if (valueText == null) {
        break missingId;
      }

      id = 2131363557;
      // Kept as a plain View, so any view type carrying this id passes the check.
      View divider = d_2.m(id, rootView);
      if (divider == null) {
        break missingId;
      }

      // root fills both the rootView and footerLayout parameters.
      return new ListRowBinding(root, nameText, iconImage, root, valueText, divider);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
