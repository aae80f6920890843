/*
 * Relays Google Mobile Ads listener callbacks to the ad object that owns this listener, choosing
 * the target by kind: 0 casts host to BannerAdapter2 and every other value casts it to AdSlot, so
 * kind must match the host's real type or the cast throws. The impressionSeen flag is shared
 * across callbacks: impression and close clear it, click sets it, and open reports a click only
 * while it is clear. Load and failure callbacks also record per-placement figures in AdStatsCache,
 * and for kind 0 a load merges the adapter's bid ecpm with the cached PriceCache price.
 */
package ads.mediation;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;

import java.util.HashMap;

import lifecycle.AdLifecycle;

public final class AdListenerBridge extends AdListener {
    /**
     * Set by onAdClicked and cleared by impression, close and open; onAdOpened reads it so a click
     * already reported by onAdClicked is not reported a second time.
     */
    public boolean impressionSeen;
    public final int kind;
    public final String placementId;
    public final AdLifecycle host;

    public AdListenerBridge(BaseAdController host, String placementId, int kind) {
        this.kind = kind;
        this.placementId = placementId;
        this.host = host;
    }

    @Override
    public final void onAdImpression() {
        int kind = this.kind;
        AdLifecycle host = this.host;
        switch (kind) {
            case 0:
                super.onAdImpression();
                this.impressionSeen = false;
                BannerAdapter2 adapter = (BannerAdapter2) host;
                // When the banner is not yet showing, the impression is not forwarded here; only
                // shouldRefresh is raised on the adapter.
                if (adapter.isShowing) {
                    adapter.notifyImpression();
                } else {
                    adapter.shouldRefresh = true;
                }
                break;
            default:
                super.onAdImpression();
                this.impressionSeen = false;
                ((AdSlot) host).notifyImpression();
                break;
        }
    }

    @Override
    public final void onAdClicked() {
        int kind = this.kind;
        AdLifecycle host = this.host;
        switch (kind) {
            case 0:
                super.onAdClicked();
                this.impressionSeen = true;
                ((BannerAdapter2) host).notifyClick();
                break;
            default:
                super.onAdClicked();
                this.impressionSeen = true;
                ((AdSlot) host).notifyClick();
                break;
        }
    }

    @Override
    public final void onAdClosed() {
        int kind = this.kind;
        AdLifecycle host = this.host;
        switch (kind) {
            case 0:
                super.onAdClosed();
                this.impressionSeen = false;
                ((BannerAdapter2) host).notifyClose();
                break;
            default:
                super.onAdClosed();
                this.impressionSeen = false;
                ((AdSlot) host).notifyClose();
                break;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        int kind = this.kind;
        String placementId = this.placementId;
        AdLifecycle host = this.host;
        switch (kind) {
            case 0:
                super.onAdFailedToLoad(loadAdError);
                BannerAdapter2 adapter = (BannerAdapter2) host;
                double ecpm = adapter.ecpm;
                // The 1.0E-9 threshold treats the bid ecpm as present only when it is positive;
                // such a placement is recorded in AdStatsCache before the SDK error code and
                // message are passed on.
                if (ecpm > 1.0E-9d) {
                    AdStatsCache.addImpressions(placementId, ecpm);
                }
                adapter.notifyLoadFailed(loadAdError.getCode(), loadAdError.getMessage());
                break;
            default:
                super.onAdFailedToLoad(loadAdError);
                AdSlot slot = (AdSlot) host;
                double slotEcpm = slot.ecpm;
                if (slotEcpm > 1.0E-9d) {
                    AdStatsCache.addImpressions(placementId, slotEcpm);
                }
                slot.notifyLoadFailed(loadAdError.getCode(), loadAdError.getMessage());
                break;
        }
    }

    @Override
    public final void onAdLoaded() {
        // Only kind 0 does any work on load; for every other kind this callback does not notify
        // the host.
        switch (this.kind) {
            case 0:
                super.onAdLoaded();
                BannerAdapter2 adapter = (BannerAdapter2) this.host;
                BaseAdView adView = adapter.adView;
                // Defaults to an empty source id when the view, its response info, the loaded
                // adapter info or its source id is null.
                String str = "";
                if (adView != null) {
                    ResponseInfo responseInfo = adView.getResponseInfo();
                    if (responseInfo != null) {
                        AdapterResponseInfo loadedAdapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo();
                        if (loadedAdapterResponseInfo != null) {
                            String adSourceId = loadedAdapterResponseInfo.getAdSourceId();
                            if (adSourceId != null) {
                                str = adSourceId;
                            }
                        }
                    }
                }
                adapter.unitId = str;
                HashMap hashMap = PriceCache.prices;
                String str2 = this.placementId;
                double price = PriceCache.getPrice(str2);
                double d = adapter.ecpm;
                // With a positive bid ecpm the placement is recorded via addClicks, lastEcpm gets
                // a rounded copy, and the reported ecpm is the larger of the bid and the cached
                // price; with no bid the cached price is used only if positive, and otherwise
                // setEcpm is not called.
                if (d > 1.0E-9d) {
                    AdStatsCache.addClicks(str2, d);
                    double d2 = adapter.ecpm;
                    // Round the price down to a coarser step the higher it is
                    double rounded;
                    // For example 87.3 becomes 80, 27 becomes 24, 10 becomes 9, 7.8 becomes 7, 3.7
                    // becomes 3.5, and 0.004 becomes 0, which the floor below lifts to 0.01.
                    if (d2 >= 80.0d) {
                        rounded = ((int) (d2 / 10)) * 10;
                    } else if (d2 >= 40.0d) {
                        rounded = ((int) (d2 / 5)) * 5;
                    } else if (d2 >= 24.0d) {
                        rounded = ((int) (d2 / 4)) * 4;
                    } else if (d2 >= 9.0d) {
                        rounded = ((int) (d2 / 3)) * 3;
                    } else if (d2 >= 5.0d) {
                        rounded = (int) d2;
                    } else {
                        rounded = 0.5d * (int) (d2 / 0.5d);
                    }
                    adapter.lastEcpm = rounded < 0.01d ? 0.01d : rounded;
                    // For example a bid of 2.5 with a cached price of 3.0 sets the ecpm to 3.0,
                    // while a bid of 4.0 sets 4.0.
                    if (d2 > price) {
                        adapter.setEcpm(d2);
                    } else {
                        adapter.setEcpm(price);
                    }
                } else if (price > 1.0E-9d) {
                    adapter.setEcpm(price);
                }
                adapter.setAdSource(com.bumptech.glide.c_2.e(adapter.unitId));
                adapter.notifyLoaded();
                break;
            default:
                super.onAdLoaded();
                break;
        }
    }

    @Override
    public final void onAdOpened() {
        int kind = this.kind;
        AdLifecycle host = this.host;
        switch (kind) {
            case 0:
                super.onAdOpened();
                // A click reported by onAdClicked since the last impression or close leaves the
                // flag set, so the open only clears it; an open with no prior click is counted as
                // the click.
                if (!this.impressionSeen) {
                    ((BannerAdapter2) host).notifyClick();
                }
                this.impressionSeen = false;
                break;
            default:
                super.onAdOpened();
                if (!this.impressionSeen) {
                    ((AdSlot) host).notifyClick();
                }
                this.impressionSeen = false;
                break;
        }
    }
}
