/*
 * Binds the native_ad layout but keeps only its RelativeLayout root. bind still checks eight IDs
 * for the headline, body, call to action, source, app icon, media and two cards. If any of them is
 * absent, inflating through this class fails at once with a NullPointerException. The root is cast
 * only after all checks succeed.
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

import com.mitavio.sdk.api.nativead.AdIconView;
import com.mitavio.sdk.api.nativead.MediaView;
import com.ai.language.open.translate.R;

public final class NativeAdBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Takes the root alone, so building an instance directly skips the eight checks that bind
   * performs.
   */
  public NativeAdBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so that bind receives the layout root itself; attaching to parent, if
    // requested, follows and requires parent to be non-null.
    View root = inflater.inflate(R.layout.native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdBinding bind(@NonNull View rootView) {
    // Each check sets id first, so a break leaves id pointing at the view that was not found.
    int id;
    missingId: {
      id = R.id.ad_body;
      TextView adBody = (TextView) com.bumptech.glide.d_2.m(R.id.ad_body, rootView);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      TextView adCallToAction = (TextView) com.bumptech.glide.d_2.m(R.id.ad_call_to_action, rootView);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = (TextView) com.bumptech.glide.d_2.m(R.id.ad_headline, rootView);
      if (adHeadline == null) {
        break missingId;
      }

      // Each result is cast to its expected class, such as AdIconView here and MediaView next, and
      // a view of another type throws ClassCastException at the cast.
      id = R.id.ad_app_icon;
      AdIconView adAppIcon = (AdIconView) com.bumptech.glide.d_2.m(R.id.ad_app_icon, rootView);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = (MediaView) com.bumptech.glide.d_2.m(R.id.ad_media, rootView);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_source;
      TextView adSource = (TextView) com.bumptech.glide.d_2.m(R.id.ad_source, rootView);
      if (adSource == null) {
        break missingId;
      }

      id = R.id.cv_icon;
      CardView cvIcon = (CardView) com.bumptech.glide.d_2.m(R.id.cv_icon, rootView);
      if (cvIcon == null) {
        break missingId;
      }

      id = R.id.cv_main;
      CardView cvMain = (CardView) com.bumptech.glide.d_2.m(R.id.cv_main, rootView);
      if (cvMain == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null values.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      return new NativeAdBinding(rootView2);
    }
    // The message uses the resource name, not the raw integer, so it reads, for example, as ending
    // in id/ad_media when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
