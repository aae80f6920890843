/*
 * Coroutine body that reports OmState.OM_SUCCESS to the session's LoadCallback when one is set.
 * The callback is cast to RequestBodies before onResult is called, so any other LoadCallback type
 * throws ClassCastException. The AdInfo is carried into each copy made by create but is not used
 * when the body runs.
 */
package ads.mediation;

import callback.LoadCallback;
import app.adinfo.AdInfo;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.requests.RequestBodies;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SessionFinishCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdSession2 session;
    public final AdInfo adInfo;

    public SessionFinishCoroutine(AdSession2 adSession2, AdInfo adInfo, Continuation continuation) {
        super(2, continuation);
        this.session = adSession2;
        this.adInfo = adInfo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SessionFinishCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SessionFinishCoroutine(this.session, this.adInfo, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Read when the coroutine runs, so a callback cleared before then means nothing is
        // reported.
        LoadCallback callback = this.session.callback;
        if (callback != null) {
            ((RequestBodies) callback).onResult(OmState.OM_SUCCESS);
        }
        return Unit.INSTANCE;
    }
}
