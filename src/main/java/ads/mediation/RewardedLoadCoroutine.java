/*
 * Coroutine body launched by RewardedAdapter.loadAd that builds an AdRequest and starts
 * RewardedAd.load for the placement; the outcome arrives later through RewardedLoadCallback, not
 * from this body.
 */
package ads.mediation;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RewardedLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String placementId;
    public final RewardedAdapter host;
    public final Context context;

    public RewardedLoadCoroutine(String str, RewardedAdapter rewardedAdapter, Context context, Continuation continuation) {
        super(2, continuation);
        this.placementId = str;
        this.host = rewardedAdapter;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke runs a fresh copy made by create straight through with Unit; the body never
        // suspends.
        return ((RewardedLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RewardedLoadCoroutine(this.placementId, this.host, this.context, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RewardedAdapter rewardedAdapter = this.host;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            String str = rewardedAdapter.extraInfo;
            Bundle bundle = new Bundle();
            // The adapter's extraInfo string is attached to the AdMob network extras only when it
            // is non-empty; otherwise the bundle is sent empty.
            if (str.length() > 0) {
                bundle.putString("rusd", str);
            }
            AdRequest build = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
            Context context = this.context;
            String str2 = this.placementId;
            RewardedAd.load(context, str2, build, new RewardedLoadCallback(rewardedAdapter, str2));
        } catch (Throwable th) {
            rewardedAdapter.notifyLoadFailed(-10007, "ERROR_LOAD_EXCEPTION");
        }
        return Unit.INSTANCE;
    }
}
