/*
 * Handles AdMob native ad callbacks for one slot. On load it stores the ad, records its ad source
 * id, buckets the price and applies an effective price, then notifies the slot. On each paid event
 * it builds a price sample and hands it to the slot. The load handler registers a new instance of
 * this class as the ad's paid-event listener, so both paths share the slot's nativeAd, adSourceId,
 * price and roundedPrice fields.
 */
package ads.mediation;

import com.bumptech.glide.c_2;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;

public final class AdMobNativeListener
    implements NativeAd.OnNativeAdLoadedListener, OnPaidEventListener {
  public final AdSlot owner;
  public final String placementId;

  public AdMobNativeListener(AdSlot owner, String placementId) {
    this.owner = owner;
    this.placementId = placementId;
  }

  @Override
  public void onNativeAdLoaded(NativeAd ad) {
    AdSlot slot = owner;
    slot.nativeAd = ad;
    NativeAd nativeAd = slot.nativeAd;
    if (nativeAd != null) {
      // The new listener carries the same slot and placement, so this ad's paid events land in
      // onPaidEvent below.
      nativeAd.setOnPaidEventListener(new AdMobNativeListener(slot, placementId));
    }
    NativeAd ad2 = slot.nativeAd;
    // Stays empty when the response info, the adapter info or the source id is null; onPaidEvent
    // retries the lookup while it is empty.
    String adSourceId = "";
    if (ad2 != null) {
      ResponseInfo resp = ad2.getResponseInfo();
      if (resp != null) {
        AdapterResponseInfo info = resp.getLoadedAdapterResponseInfo();
        if (info != null) {
          String sourceId = info.getAdSourceId();
          if (sourceId != null) {
            adSourceId = sourceId;
          }
        }
      }
    }
    slot.adSourceId = adSourceId;
    // The cached price is read first so it can serve as a floor when the slot has a price, or as a
    // fallback when it has none.
    double cachedPrice = PriceCache.getPrice(placementId);
    // The 1e-9 threshold treats zero or negative prices as having no price.
    if (slot.price > 1.0E-9d) {
      AdStatsCache.addClicks(placementId, slot.price);
      double price = slot.price;
      // The higher the price, the coarser the step it is rounded down to.
      if (price >= 80.0d) {
        slot.roundedPrice = (int) (price / 10) * 10;
      } else if (price >= 40.0d) {
        slot.roundedPrice = (int) (price / 5) * 5;
      } else if (price >= 24.0d) {
        slot.roundedPrice = (int) (price / 4) * 4;
      } else if (price >= 9.0d) {
        // Example: 10.5 / 3 = 3.5, truncated to 3, gives a bucket of 9.
        slot.roundedPrice = (int) (price / 3) * 3;
      } else if (price >= 5.0d) {
        slot.roundedPrice = (int) price;
      } else {
        // Example: 3.7 / 0.5 = 7.4, truncated to 7, gives 3.5; any price under 0.5 gives 0.
        slot.roundedPrice = 0.5d * ((int) (price / 0.5d));
      }
      // The floor keeps the bucket at 0.01 or more when a tiny price truncates to 0.
      if (slot.roundedPrice < 0.01d) {
        slot.roundedPrice = 0.01d;
      }
      // The applied price is the larger of the slot price and the cached price; roundedPrice is
      // kept for the comparison in onPaidEvent.
      if (slot.price > cachedPrice) {
        slot.applyPrice(slot.price);
      } else {
        slot.applyPrice(cachedPrice);
      }
    } else if (cachedPrice > 1.0E-9d) {
      slot.applyPrice(cachedPrice);
    }
    slot.setInfo(c_2.e(slot.adSourceId));
    // notifyLoaded comes last, so the price and info are set before the slot reports the load.
    slot.notifyLoaded();
  }

  @Override
  public void onPaidEvent(AdValue value) {
    AdSlot slot = owner;
    // The source id is looked up again only when the load handler left it empty.
    if (slot.adSourceId.length() == 0) {
      NativeAd ad = slot.nativeAd;
      String adSourceId = "";
      if (ad != null) {
        ResponseInfo resp = ad.getResponseInfo();
        if (resp != null) {
          AdapterResponseInfo info = resp.getLoadedAdapterResponseInfo();
          if (info != null) {
            String sourceId = info.getAdSourceId();
            if (sourceId != null) {
              adSourceId = sourceId;
            }
          }
        }
      }
      slot.adSourceId = adSourceId;
    }
    PriceSample sample = c_2.c(value, slot.adSourceId);
    // The gate uses the slot's load-time price, while the bucketing below uses the paid event's
    // price.
    if (slot.price > 1.0E-9d) {
      double price = sample.price;
      double rounded;
      if (price >= 80.0d) {
        rounded = (int) (price / 10) * 10;
      } else if (price >= 40.0d) {
        rounded = (int) (price / 5) * 5;
      } else if (price >= 24.0d) {
        rounded = (int) (price / 4) * 4;
      } else if (price >= 9.0d) {
        rounded = (int) (price / 3) * 3;
      } else if (price >= 5.0d) {
        rounded = (int) price;
      } else {
        rounded = 0.5d * ((int) (price / 0.5d));
      }
      double rounded2 = rounded;
      if (rounded2 < 0.01d) {
        rounded2 = 0.01d;
      }
      // Revenue is added only when the two buckets differ. Example: with a load price of 10.5, the
      // bucket is 9; a paid price of 11.9 also gives 9, so nothing is added, while 12.2 gives 12
      // and is added.
      boolean isRounded = rounded2 == slot.roundedPrice;
      if (!isRounded) {
        AdStatsCache.addRevenue(placementId, sample.price);
      }
    }
    // The sample reaches the slot in every case, whether or not revenue was recorded.
    slot.onPriceSample(sample);
  }
}
