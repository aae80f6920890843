/*
 * Binds R.layout.icon_text, rooted at a ConstraintLayout, to an icon container, an icon image and
 * a text view. bind looks up icon_container, icon, caption and text in order and throws, naming
 * the first id that yields null. caption must be present but is not kept. getRoot returns the
 * clRoot field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.language.open.translate.R;
import com.bumptech.glide.d_2;

import androidx.viewbinding.ViewBinding;

public final class IconTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout iconContainer;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView text;

  /**
   * The root parameter is stored in clRoot.
   */
  public IconTextBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout iconContainer, @NonNull AppCompatImageView icon,
      @NonNull TextView text) {
    this.clRoot = root;
    this.iconContainer = iconContainer;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return clRoot;
  }

  @NonNull
  public static IconTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.icon_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTextBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    // With icon missing, the break leaves id at R.id.icon and caption and text are not looked up.
    missingId: {
      id = R.id.icon_container;
      ConstraintLayout iconContainer = (ConstraintLayout) d_2.m(id, rootView);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) d_2.m(id, rootView);
      if (icon == null) {
        break missingId;
      }

      // caption is only checked for presence, not stored.
      id = R.id.caption;
      TextView caption = (TextView) d_2.m(id, rootView);
      if (caption == null) {
        break missingId;
      }

      // The text field comes from R.id.text, the last id tried.
      id = R.id.text;
      TextView text = (TextView) d_2.m(id, rootView);
      if (text == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new IconTextBinding((ConstraintLayout) rootView, iconContainer, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
