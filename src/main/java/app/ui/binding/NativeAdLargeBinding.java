/*
 * Checks that a native ad layout rooted at a RelativeLayout has all its expected children, and
 * exposes only the root. inflate creates the layout and calls bind. bind requires eight lookups to
 * be non-null, each with a specific type such as a Button, an AdIconView or a MediaView. Children
 * are found again from getRoot when needed, because none of the lookups are stored in the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.d_2;
import com.mitavio.sdk.api.nativead.AdIconView;
import com.mitavio.sdk.api.nativead.MediaView;

import androidx.viewbinding.ViewBinding;

public final class NativeAdLargeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public NativeAdLargeBinding(@NonNull final RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdLargeBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdLargeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below and requires a non-null
    // parent.
    final View root = inflater.inflate(2131558846, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdLargeBinding bind(@NonNull final View rootView) {
    // A failed lookup leaves its id behind for the error message.
    int id;
    // A break keeps the failing id. For example, if the first three text lookups succeed but the
    // lookup for 2131361872 is null, the message names that resource and the remaining four
    // lookups are skipped.
    missingId: {
      id = 2131361868;
      // This id must hold a Button here, while the small variant accepts any TextView for the same
      // id; a view of the wrong type throws ClassCastException, not the missing-view error.
      Button actionBtn = (Button) d_2.m(id, rootView);
      if (actionBtn == null) {
        break missingId;
      }

      id = 2131361870;
      TextView appDescText = (TextView) d_2.m(id, rootView);
      if (appDescText == null) {
        break missingId;
      }

      id = 2131361871;
      TextView appNameText = (TextView) d_2.m(id, rootView);
      if (appNameText == null) {
        break missingId;
      }

      id = 2131361872;
      AdIconView appPicture = (AdIconView) d_2.m(id, rootView);
      if (appPicture == null) {
        break missingId;
      }

      id = 2131361874;
      MediaView mainCover = (MediaView) d_2.m(id, rootView);
      if (mainCover == null) {
        break missingId;
      }

      id = 2131361875;
      TextView tag = (TextView) d_2.m(id, rootView);
      if (tag == null) {
        break missingId;
      }

      id = 2131362402;
      // The top part must be a ConstraintLayout in this layout; the small variant uses a different
      // id and a CardView for its top part.
      ConstraintLayout topPart = (ConstraintLayout) d_2.m(id, rootView);
      if (topPart == null) {
        break missingId;
      }

      id = 2131362482;
      CardView nativeAdViewLargeRoot = (CardView) d_2.m(id, rootView);
      if (nativeAdViewLargeRoot == null) {
        break missingId;
      }

      // Only the root is kept; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new NativeAdLargeBinding((RelativeLayout) rootView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
