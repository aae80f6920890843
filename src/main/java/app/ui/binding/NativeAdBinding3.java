/*
 * Checks that the native_ad_layout_3 layout has eight required children, then keeps only its
 * RelativeLayout root. The children are the advertiser, body, call-to-action, choices icon, media
 * and title views and two CardView containers. inflate builds the tree and passes it to bind,
 * which throws NullPointerException naming the first absent ID. None of the children is stored, so
 * callers reach them through getRoot.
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
import androidx.viewbinding.ViewBinding;

import com.ai.language.open.translate.R;
import com.bumptech.glide.d_2;
import com.mitavio.sdk.api.nativead.AdIconView;
import com.mitavio.sdk.api.nativead.MediaView;

public final class NativeAdBinding3 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public NativeAdBinding3(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added with addView only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.native_ad_layout_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdBinding3 bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Lookups run in the listed order and stop at the first null, so if both ad_body and ad_title
    // are absent the message names ad_body.
    missingId: {
      id = R.id.ad_advertiser;
      TextView adAdvertiser = (TextView) d_2.m(R.id.ad_advertiser, rootView);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = (TextView) d_2.m(R.id.ad_body, rootView);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      TextView adCallToAction = (TextView) d_2.m(R.id.ad_call_to_action, rootView);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_choices_view;
      // Casts to the ad SDK's AdIconView and MediaView types; a different view class under either
      // ID throws ClassCastException, not the missing-view error.
      AdIconView adChoicesView = (AdIconView) d_2.m(R.id.ad_choices_view, rootView);
      if (adChoicesView == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = (MediaView) d_2.m(R.id.ad_media, rootView);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView adTitle = (TextView) d_2.m(R.id.ad_title, rootView);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.native_ad_container_main;
      CardView nativeAdContainerMain = (CardView) d_2.m(R.id.native_ad_container_main, rootView);
      if (nativeAdContainerMain == null) {
        break missingId;
      }

      id = R.id.native_ad_container_mess;
      CardView nativeAdContainerMess = (CardView) d_2.m(R.id.native_ad_container_mess, rootView);
      if (nativeAdContainerMess == null) {
        break missingId;
      }

      // The eight found views are dropped here; only the cast root is kept.
      return new NativeAdBinding3((RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
