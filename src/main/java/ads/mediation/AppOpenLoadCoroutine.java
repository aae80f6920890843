/*
 * Coroutine body that starts an AdMob app open ad request for one unit id on behalf of an
 * AppOpenLoader, with the result going to an AppOpenLoadCallback for the same loader and id.
 * invoke builds a new copy through create with the same unit id, loader and context and runs
 * invokeSuspend once, which never suspends.
 */
package ads.mediation;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AppOpenLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String adMobId;
    public final Context ctx;
    public final AppOpenLoader loader;

    public AppOpenLoadCoroutine(String str, AppOpenLoader appOpenLoader, Context context, Continuation continuation) {
        super(2, continuation);
        this.adMobId = str;
        this.loader = appOpenLoader;
        this.ctx = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AppOpenLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AppOpenLoadCoroutine(this.adMobId, this.loader, this.ctx, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            // A non-empty priceText is passed to the AdMob adapter under the rusd extra; an empty
            // one sends an empty extras bundle.
            String str = this.loader.priceText;
            Bundle bundle = new Bundle();
            if (str.length() > 0) {
                bundle.putString("rusd", str);
            }
            // The callback receives the unit id as its placement, which keys the price and stats
            // caches.
            AppOpenAd.load(this.ctx, this.adMobId, new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build(), new AppOpenLoadCallback(this.loader, this.adMobId));
        } catch (Throwable unused) {
            this.loader.onError(-10007, "ERROR_LOAD_EXCEPTION");
        }
        return Unit.INSTANCE;
    }
}
