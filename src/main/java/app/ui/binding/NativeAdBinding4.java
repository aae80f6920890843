/*
 * Wraps the native_ad layout, keeping only its RelativeLayout root. bind checks eight ids in
 * order, covering the ad texts, the ad icon and media views and two CardViews. A null result for
 * any of them ends binding with a NullPointerException naming that id. None of the checked views
 * are stored, so callers reach them through the root.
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

public final class NativeAdBinding4 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public NativeAdBinding4(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. The addView below attaches it
    // when requested.
    View root = inflater.inflate(R.layout.native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdBinding4 bind(@NonNull View rootView) {
    // id tracks the current check so the code after the labelled block can report it.
    int id;
    missingId: {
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

      // These casts fix the required types. A view under ad_icon or ad_media of another class
      // throws ClassCastException rather than being reported as missing.
      id = R.id.ad_icon;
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

      // bottomec and topec must both be CardViews. They are checked last, so a missing earlier id
      // is reported before them.
      id = R.id.bottomec;
      CardView bottomec = (CardView) d_2.m(id, rootView);
      if (bottomec == null) {
        break missingId;
      }

      id = R.id.topec;
      CardView topec = (CardView) d_2.m(id, rootView);
      if (topec == null) {
        break missingId;
      }

      // Reached only when all eight results are non-null. The root must be a RelativeLayout or the
      // cast throws.
      return new NativeAdBinding4((RelativeLayout) rootView);
    }
    // For example, if ad_headline is the first null result, id is R.id.ad_headline here and the
    // five later ids are never examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
