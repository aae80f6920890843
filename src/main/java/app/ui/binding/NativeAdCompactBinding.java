/*
 * Wraps the native_ad_compact layout, keeping only its RelativeLayout root. bind applies the same
 * eight checks in the same order as NativeAdBinding4.bind, from ad_body through topec. The first
 * null result stops binding with a NullPointerException naming that id. No checked view is kept in
 * a field.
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

import com.ai.language.open.translate.R;
import com.bumptech.glide.d_2;
import com.mitavio.sdk.api.nativead.AdIconView;
import com.mitavio.sdk.api.nativead.MediaView;

import androidx.viewbinding.ViewBinding;

public final class NativeAdCompactBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public NativeAdCompactBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdCompactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The compact layout resource is inflated, but binding rules match NativeAdBinding4. A layout
    // missing any of the eight ids fails in bind.
    View root = inflater.inflate(R.layout.native_ad_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdCompactBinding bind(@NonNull View rootView) {
    // id is reassigned before every check, so after a break it identifies the view that was
    // absent.
    int id;
    missingId: {
      // ad_body is tried first. It is therefore reported whenever it is null, even if other ad
      // views are also null.
      id = R.id.ad_body;
      TextView adBody = (TextView) d_2.m(id, rootView);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      TextView adCallToAction = (TextView) d_2.m(id, rootView);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = (TextView) d_2.m(id, rootView);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      // A view of the wrong class under ad_icon or ad_media throws ClassCastException instead of
      // the missing-view NullPointerException.
      AdIconView adIcon = (AdIconView) d_2.m(id, rootView);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = (MediaView) d_2.m(id, rootView);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_settings;
      TextView adSettings = (TextView) d_2.m(id, rootView);
      if (adSettings == null) {
        break missingId;
      }

      id = R.id.bottomec;
      CardView bottomec = (CardView) d_2.m(id, rootView);
      if (bottomec == null) {
        break missingId;
      }

      // topec is the last requirement. If only topec is null, this is the id that reaches the
      // exception.
      id = R.id.topec;
      CardView topec = (CardView) d_2.m(id, rootView);
      if (topec == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new NativeAdCompactBinding((RelativeLayout) rootView);
    }
    // The message carries the full resource name returned by getResourceName for the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
