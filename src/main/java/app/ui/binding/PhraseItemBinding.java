/*
 * Binds a phrase item layout whose children include a FlowLayout, an icon and five text views.
 * bind checks seven child IDs in a fixed order and keeps the icon and three texts with the root.
 * The FlowLayout and the two other texts only have to be present. inflate builds the tree and
 * defers to bind, so both entry points share the same checks and the same failure: a
 * NullPointerException naming the first ID whose lookup is null.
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

import com.ai.language.open.translate.ui.widget.FlowLayout;
import com.bumptech.glide.d_2;

import androidx.viewbinding.ViewBinding;

public final class PhraseItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Arguments run icon, title, subtitle, action, while the fields declare action first; bind
   * matches this positional order.
   */
  public PhraseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView actionText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhraseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhraseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done explicitly below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(2131558428, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhraseItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362562;
      // The result is cast to the app's FlowLayout, so a view of another class under this ID
      // throws ClassCastException instead of taking the missing-ID path.
      FlowLayout contentLayout = (FlowLayout) d_2.m(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362635;
      AppCompatImageView iconImage = (AppCompatImageView) d_2.m(id, rootView);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363419;
      AppCompatTextView titleText = (AppCompatTextView) d_2.m(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      // This view must exist, but the result is discarded after the null check; the same holds for
      // the text checked two steps later.
      id = 2131363476;
      if ((AppCompatTextView) d_2.m(id, rootView) == null) {
        break missingId;
      }

      id = 2131363495;
      AppCompatTextView subtitleText = (AppCompatTextView) d_2.m(id, rootView);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363503;
      if ((AppCompatTextView) d_2.m(id, rootView) == null) {
        break missingId;
      }

      id = 2131363514;
      AppCompatTextView actionText = (AppCompatTextView) d_2.m(id, rootView);
      if (actionText == null) {
        break missingId;
      }

      // Only the icon and three of the five texts reach the constructor. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new PhraseItemBinding((ConstraintLayout) rootView, iconImage, titleText, subtitleText,
          actionText);
    }
    // getResourceName maps the failed ID to its name; it throws Resources.NotFoundException
    // instead if the ID is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
