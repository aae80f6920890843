/*
 * Wraps the view tree inflated from R.layout.ad_native and checks that it holds the ad views the
 * layout requires. Both inflate overloads build the tree and pass its root to bind. bind looks up
 * eight required ids in a fixed order and throws on the first one that yields null. Only the root
 * RelativeLayout is kept as a field, so none of the inner views are held by the binding.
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

public final class AdNativeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Stores the given root without checking its children; bind is the path that verifies them.
   */
  public AdNativeBinding(@NonNull RelativeLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static AdNativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is returned unattached and its layout_
    // attributes get no parent to turn into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only so the inflater can build LayoutParams for the root.
    // Attaching by hand on the next line keeps root pointing at the layout's own root view rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.ad_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdNativeBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    // Every failed check breaks out of this block with id still holding the id just tried. For
    // example, if ad_body is absent, id equals R.id.ad_body and the message below names it.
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
      AdIconView adIconView = (AdIconView) d_2.m(id, rootView);
      if (adIconView == null) {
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

      id = R.id.card_media;
      CardView cardMedia = (CardView) d_2.m(id, rootView);
      if (cardMedia == null) {
        break missingId;
      }

      id = R.id.card_media2;
      CardView cardMedia2 = (CardView) d_2.m(id, rootView);
      if (cardMedia2 == null) {
        break missingId;
      }

      // Reached only when all eight ids resolved; the cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      return new AdNativeBinding((RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
