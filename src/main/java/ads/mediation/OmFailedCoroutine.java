/*
 * Coroutine body that reports OmState.OM_FAILED to the owner's LoadCallback when run. invoke
 * builds a fresh copy through create, carrying owner, state, id and message, and runs it at once
 * with Unit.
 */
package ads.mediation;

import callback.LoadCallback;
import app.adinfo.AdInfo;
import app.requests.RequestBodies;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class OmFailedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdSession2 owner;
    public final AdInfo state;
    public final int id;
    public final String message;

    public OmFailedCoroutine(AdSession2 owner, AdInfo state, int id, String message, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.state = state;
        this.id = id;
        this.message = message;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OmFailedCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new OmFailedCoroutine(this.owner, this.state, this.id, this.message, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure it is rethrown here, and the callback is not
        // reached.
        ResultKt.throwOnFailure(result);
        LoadCallback callback = this.owner.callback;
        // Nothing is reported when no callback is set. The callback must be a RequestBodies, since
        // it is cast before onResult is called.
        if (callback != null) {
            OmState status = OmState.OM_FAILED;
            ((RequestBodies) callback).onResult(status);
        }

        return Unit.INSTANCE;
    }
}
