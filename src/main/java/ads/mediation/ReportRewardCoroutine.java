/*
 * Coroutine body that delivers an ad result to the BaseAd's registered AdEventListener, built from
 * the code and message captured at construction. create copies host, code and message into a fresh
 * instance for each invoke, which runs at once with Unit and never suspends.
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

public final class ReportRewardCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseAd host;
    public final int code;
    public final String message;

    public ReportRewardCoroutine(BaseAd baseAd, int i, String str, Continuation continuation) {
        super(2, continuation);
        this.host = baseAd;
        this.code = i;
        this.message = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReportRewardCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReportRewardCoroutine(this.host, this.code, this.message, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BaseAd baseAd = this.host;
        AdEventListener adEventListener = baseAd.callback;
        // With no listener registered the result is dropped; otherwise the listener receives the
        // ad's info together with a result object constructed from this code and message.
        if (adEventListener != null) {
            com.google.gson.internal.f_2 adResult = new com.google.gson.internal.f_2(this.code, this.message);
            adEventListener.onAdResult(baseAd.info, adResult);
        }
        return Unit.INSTANCE;
    }
}
