/*
 * Binds a RelativeLayout root that contains an icon and a title, and keeps only the root in the
 * binding. inflate builds the tree and calls bind. bind requires iconLeft and titleText, and
 * otherwise throws a NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import com.ai.language.open.translate.R;

public final class RelativeImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public RelativeImageBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches through addView only on request, so a null parent is allowed
    // only with attachToParent false.
    View root = inflater.inflate(2131558669, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.iconLeft;
      AppCompatImageView iconLeft = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
      if (iconLeft == null) {
        break missingId;
      }

      // The cast sits between the two lookups: a non-RelativeLayout root that lacks iconLeft
      // reports the missing id, while one that has iconLeft throws ClassCastException here before
      // titleText is checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.titleText;
      TextView titleText = (TextView) com.bumptech.glide.d_2.m(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      // Only the root is passed on, after both lookups have returned non-null.
      return new RelativeImageBinding(root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
