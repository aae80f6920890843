/*
 * Wraps the R.layout.native_ad view tree and requires thirteen named views to exist in it before
 * returning a binding. inflate creates the tree, and bind runs the checks in a fixed order. It
 * throws a NullPointerException naming the first id whose lookup returns null. None of the checked
 * views are stored; the binding holds only the root RelativeLayout.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.language.open.translate.R;
import com.bumptech.glide.d_2;
import com.mitavio.sdk.api.nativead.AdIconView;
import com.mitavio.sdk.api.nativead.MediaView;

import androidx.viewbinding.ViewBinding;

public final class NativeAdBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Accepts any RelativeLayout without inspecting it; only bind enforces the required children.
   */
  public NativeAdBinding2(@NonNull RelativeLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static NativeAdBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here; attaching is done separately so bind gets the
    // layout's own root, and needs a non-null parent.
    View root = inflater.inflate(R.layout.native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdBinding2 bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    // Order matters for the message. With ad_layout and span both absent, the break at ad_layout
    // fires first and id names ad_layout.
    missingId: {
      id = R.id.ad_advertiser;
      TextView adAdvertiser = (TextView) d_2.m(id, rootView);
      if (adAdvertiser == null) {
        break missingId;
      }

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

      id = R.id.ad_icon_view;
      // A view of another class under this id throws ClassCastException from the cast, not the
      // missing-view error below.
      AdIconView adIconView = (AdIconView) d_2.m(id, rootView);
      if (adIconView == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      CardView adLayout = (CardView) d_2.m(id, rootView);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ad_main_view;
      MediaView adMainView = (MediaView) d_2.m(id, rootView);
      if (adMainView == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView adTitle = (TextView) d_2.m(id, rootView);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      ConstraintLayout bannerLayout = (ConstraintLayout) d_2.m(id, rootView);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.call_to_action_layout;
      ConstraintLayout callToActionLayout = (ConstraintLayout) d_2.m(id, rootView);
      if (callToActionLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) d_2.m(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.icon_1;
      AppCompatImageView icon1 = (AppCompatImageView) d_2.m(id, rootView);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon_2;
      AppCompatImageView icon2 = (AppCompatImageView) d_2.m(id, rootView);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.span;
      TextView span = (TextView) d_2.m(id, rootView);
      if (span == null) {
        break missingId;
      }

      // All thirteen checks passed; the cast requires the layout root to be a RelativeLayout.
      return new NativeAdBinding2((RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
