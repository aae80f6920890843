/*
 * Binds a language row layout with an arrow image, an icon image and two lines of text. inflate
 * creates the tree and hands its root to bind, which checks five child IDs in order and keeps four
 * of them plus the root. A LinearLayout ID is also checked, but its view is not kept. A null
 * lookup raises a NullPointerException carrying the missing ID's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.d_2;

import androidx.viewbinding.ViewBinding;

public final class LanguageRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  /**
   * Constructor parameters follow the field declaration order: root, arrow, icon, primary text,
   * secondary text.
   */
  public LanguageRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowImage, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.iconImage = iconImage;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; attaching is explicit below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131558702, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362643;
      AppCompatImageView arrowImage = (AppCompatImageView) d_2.m(id, rootView);
      if (arrowImage == null) {
        break missingId;
      }

      id = 2131362725;
      AppCompatImageView iconImage = (AppCompatImageView) d_2.m(id, rootView);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362757;
      // Checked only so that binding fails if this view is absent; no field stores it, and the
      // reference ends with this method.
      LinearLayout textLayout = (LinearLayout) d_2.m(id, rootView);
      if (textLayout == null) {
        break missingId;
      }

      id = 2131363494;
      AppCompatTextView primaryText = (AppCompatTextView) d_2.m(id, rootView);
      if (primaryText == null) {
        break missingId;
      }

      id = 2131363509;
      AppCompatTextView secondaryText = (AppCompatTextView) d_2.m(id, rootView);
      if (secondaryText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, even though all
      // five lookups succeeded.
      return new LanguageRowBinding((ConstraintLayout) rootView, arrowImage, iconImage, primaryText,
          secondaryText);
    }
    // id names the lookup that broke out of the block; for example, a null primary text reports
    // the fourth ID checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
