package app.transport;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import ads.mediation.AdMobInterstitialAdapter;
import ads.mediation.AppOpenLoader;

/**
 * The app's merged callback that its callers name {@code app.transport.CallbackDispatcher}; kind
 * picks the role. 28 and 29: the paid event of an AdMob app-open ad (owner AppOpenLoader) or
 * interstitial (owner AdMobInterstitialAdapter), reported as the ad's impression revenue.
 */
public final class CallbackDispatcher implements OnPaidEventListener {
    public final Object owner;
    public final int kind;

    public CallbackDispatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onPaidEvent(AdValue value) {
        switch (kind) {
            case 28: {
                AppOpenLoader loader = (AppOpenLoader) owner;
                loader.onPriceSample(com.bumptech.glide.c_2.c(value, loader.adSourceId));
                break;
            }
            case 29: {
                AdMobInterstitialAdapter adapter = (AdMobInterstitialAdapter) owner;
                adapter.onPriceSample(com.bumptech.glide.c_2.c(value, adapter.adSourceId));
                break;
            }
            default:
                break;
        }
    }
}
