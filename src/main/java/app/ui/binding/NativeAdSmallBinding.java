/*
 * Checks that a compact native ad layout rooted at a RelativeLayout has all its expected children,
 * and exposes only the root. The inflate overloads build the layout and pass it to bind. bind runs
 * eight typed lookups in ascending id order and throws a NullPointerException naming the first one
 * that returns null. It shares most ids with the large variant, but the types it expects differ in
 * places.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.d_2;
import com.mitavio.sdk.api.nativead.AdIconView;
import com.mitavio.sdk.api.nativead.MediaView;

import androidx.viewbinding.ViewBinding;

public final class NativeAdSmallBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public NativeAdSmallBinding(@NonNull final RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdSmallBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdSmallBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated with the parent's layout params but not attached by the inflater; a true
    // attachToParent needs a non-null parent.
    final View root = inflater.inflate(2131558847, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdSmallBinding bind(@NonNull final View rootView) {
    // A failed lookup leaves its id behind for the error message.
    int id;
    // id is assigned before each lookup, so a break leaves the id of the view that was not found.
    // If everything up to the cover is found but the lookup for 2131361875 is null, the message
    // names that resource.
    missingId: {
      id = 2131361868;
      // Accepts any TextView, while the large variant requires a Button for the same id.
      TextView actionBtn = (TextView) d_2.m(id, rootView);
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

      // The same id the large variant requires to be a CardView; here it also has to be a
      // CardView.
      id = 2131362482;
      CardView nativeAdViewSmallRoot = (CardView) d_2.m(id, rootView);
      if (nativeAdViewSmallRoot == null) {
        break missingId;
      }

      id = 2131362483;
      // The top part is a CardView here, under an id that the large variant does not look up.
      CardView topPart = (CardView) d_2.m(id, rootView);
      if (topPart == null) {
        break missingId;
      }

      // None of the looked-up children are stored; the cast requires the root to be a
      // RelativeLayout.
      return new NativeAdSmallBinding((RelativeLayout) rootView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
