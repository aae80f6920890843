/*
 * Coroutine body that tells the BaseAd's AdEventListener a reward was earned by calling
 * onAdReward. create copies host and code into a fresh instance for each invoke, which runs
 * immediately with Unit and never suspends.
 */
package ads.mediation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import adevents.AdEventListener;

public final class RewardCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseAd host;
    public final int code;

    public RewardCoroutine(BaseAd host, int i, Continuation continuation) {
        super(2, continuation);
        this.host = host;
        this.code = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RewardCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RewardCoroutine(this.host, this.code, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BaseAd baseAd = this.host;
        AdEventListener adEventListener = baseAd.callback;
        // The callback is read when the coroutine runs, not when it was created, so a listener
        // cleared in between means no reward notification is sent.
        if (adEventListener != null) {
            adEventListener.onAdReward();
        }
        return Unit.INSTANCE;
    }
}
