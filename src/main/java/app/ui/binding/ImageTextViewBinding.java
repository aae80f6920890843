/*
 * Binds a row made of an icon, a caption and a separator on a ConstraintLayout root. Both inflate
 * overloads reach bind, which checks icon, caption and separator in that order. It then builds the
 * binding from them, or throws a NullPointerException naming the first one whose lookup is null.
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

import androidx.viewbinding.ViewBinding;
import com.ai.language.open.translate.R;

public final class ImageTextViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView caption;

  /**
   * Held as a plain View, and bind does no cast for it, so any view type under R.id.separator is
   * accepted.
   */
  @NonNull
  public final View separator;

  public ImageTextViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull TextView caption, @NonNull View separator) {
    this.rootView = rootView;
    this.icon = icon;
    this.caption = caption;
    this.separator = separator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root for bind; attaching happens only
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(2131558696, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.icon;
      // A view of an incompatible type under the id makes this cast throw ClassCastException,
      // while a null result passes the cast and is caught by the check that follows.
      AppCompatImageView icon = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (caption == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = com.bumptech.glide.d_2.m(id, rootView);
      if (separator == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the root is a ConstraintLayout.
      return new ImageTextViewBinding((ConstraintLayout) rootView, icon, caption, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
