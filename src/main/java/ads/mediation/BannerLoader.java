/*
 * Loads and displays a 320x50 PAG banner. showAd starts the load with a BannerLoadListener, which
 * gets the ad unit, this loader and a holder for the payload's ad info. show puts the bannerAd's
 * view into a given container. bannerAd is only read here; show needs it to be non-null and
 * returns false otherwise.
 */
package ads.mediation;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.datastore.preferences.protobuf.l_2;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.facebook.internal.g_2;

import java.util.HashMap;

import app.adinfo.AdOfferItem;

public final class BannerLoader extends BaseAdController {
  public PAGBannerAd bannerAd;
  public boolean isShown;

  public BannerLoader(l_2 callback) {
    super(callback);
  }

  @Override
  public void showAd(HashMap payload, String adUnit, boolean value) {
    // The Ref holder lets the listener read the ad info that the block below stores.
    kotlin.jvm.internal.Ref.ObjectRef wrapper = new kotlin.jvm.internal.Ref.ObjectRef();
    try {
      // A failed cast or a null payload is swallowed and leaves the holder's element null.
      AdOfferItem item = (AdOfferItem) payload.get("ad_info");
      wrapper.element = item;
    } catch (Throwable t) {
    }

    PAGBannerSize request = PAGBannerSize.BANNER_W_320_H_50;

    BannerLoadListener callback = new BannerLoadListener(adUnit, this, wrapper);
    PAGBannerAd.loadAd(adUnit,
      new PAGBannerRequest(request), callback);
  }

  @Override
  public boolean show(Activity context, ViewGroup container) {
    PAGBannerAd banner = this.bannerAd;
    if (banner != null) {
      // isShown is set before the view is attached.
      this.isShown = true;
      banner.setAdInteractionListener(new g_2(this,6));
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
      params.addRule(17);
      // Clearing the container first leaves the banner as its only child.
      container.removeAllViews();
      PAGBannerAd ad = this.bannerAd;
      container.addView(ad != null ? ad.getBannerView() : null);
      return true;
    } else {
      return false;
    }
  }

  @Override
  public void destroy() {    // Destruction is dispatched through a launched coroutine instead of running inline.
    p5.a_2.n(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getMain(), 0, new BannerDestroyCoroutine2(this, null), 2);
  }

  @Override
  public void reset() {}

  @Override
  public boolean isNotReady() {
    // Always false, so readiness checks never treat this loader as unready.
    return false;
  }
}
