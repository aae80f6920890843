/*
 * Ad wrapper that, on load, picks a controller from the slot's platform code, keeps it in adLoader
 * and starts it with the slot's ad unit id and the payload. show destroys that controller and
 * clears both adLoader and the callback. isExpired calls show whenever it reports the ad as
 * expired or not ready.
 */
package ads.mediation;

import com.bumptech.glide.manager.r_2;
import com.facebook.internal.g_2;

import java.util.HashMap;

import app.adinfo.AdOfferItem;

public final class AdSlotLoader extends BaseAd {
  public BaseAdController adLoader;

  public AdSlotLoader(AdOfferItem slot, double price, r_2 callback) {
    super(slot, price, callback);
  }

  @Override
  public void load(HashMap payload) {
    AdOfferItem slot = this.adSlot;
    // A null slot gives platform 0, which falls to the default branch, and an empty ad unit id.
    int type = slot != null ? slot.platform : 0;
    BaseAdController loader = null;
    g_2 callback = new g_2(this,3);

    // Pick the controller that matches the ad platform of the slot.
    if (type != 4) {
      if (type != 6) {
        if (type != 11) {
          if (type != 22) {
            if (type != 26) {
              loader = new RewardAdController(1, callback);
            }
            else {
              loader = new BannerAdLoader2(callback);
            }
          } else {
            loader = new RewardAdController(0, callback);
          }
        } else {
          loader = new RewardAdController(1, callback);
        }
      } else {
        loader = new RewardAdController(2, callback);
      }
    } else {
      loader = new RewardedAdapter(callback);
    }

    this.adLoader = loader;
    String adUnit;
    if (slot == null || (adUnit = slot.adUnitId) == null) {
      adUnit = "";
    }
    loader.loadAd(adUnit, payload);
  }

  @Override
  public void show() {
    BaseAdController loader = adLoader;
    if (loader != null) {
      loader.destroy();
    }
    adLoader = null;
    callback = null;
  }

  @Override
  public boolean isExpired() {
    boolean expired = super.isExpired();
    // When the base class reports expiry, the controller is reset here and then destroyed by show
    // below.
    if (expired) {
      BaseAdController loader = adLoader;
      if (loader != null) {
        loader.reset();
      }
    }
    // The result is false only when the ad is not expired, a controller exists and that
    // controller's isNotReady returns false.
    boolean result = true;
    if (!expired) {
      BaseAdController loader = adLoader;
      if (loader != null ? !loader.isNotReady() : false) {
        result = false;
      }
    }
    if (result) {
      this.show();
    }
    return result;
  }
}
