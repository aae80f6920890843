/*
 * Coroutine body that starts a Google Mobile Ads interstitial load for an
 * AdMobInterstitialAdapter. It builds an AdRequest whose AdMobAdapter extras carry the adapter's
 * bid text when present, and passes a new AdMobLoadCallback to the load. It runs once without
 * suspending, and the result arrives later through that callback.
 */
package ads.mediation;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class AdMobLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String placementId;
    public final AdMobInterstitialAdapter adapter;

    public AdMobLoadCoroutine(String placementId, AdMobInterstitialAdapter adapter, Context context, Continuation completion) {
        super(2, completion);
        this.placementId = placementId;
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AdMobLoadCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AdMobLoadCoroutine(this.placementId, this.adapter, this.context, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        try {
            String priceText = this.adapter.bidPriceText;
            Bundle extras = new Bundle();
            // An empty bid text adds no key, so the request goes out with an empty extras bundle.
            if (priceText.length() > 0) {
                extras.putString("rusd", priceText);
            }

            AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            // The same placement id goes to the load and to the callback, so prices are looked up
            // and recorded under the key that was loaded.
            InterstitialAd.load(this.context, this.placementId, request, new AdMobLoadCallback(this.adapter, this.placementId));
        } catch (Throwable e) {
            // Any exception while building or starting the request becomes a failure report on the
            // adapter instead of escaping the coroutine.
            this.adapter.reportFailure(-10007, "ERROR_LOAD_EXCEPTION");
        }

        return Unit.INSTANCE;
    }
}
