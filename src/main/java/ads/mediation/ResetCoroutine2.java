/*
 * Coroutine body that calls show() on one AdSourceLoader when run. invoke builds a fresh copy
 * bound to the given completion and runs it at once with Unit.
 */
package ads.mediation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdSourceLoader owner;

    public ResetCoroutine2(AdSourceLoader owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ResetCoroutine2) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResetCoroutine2(this.owner, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure it is rethrown here, and show is skipped.
        ResultKt.throwOnFailure(result);
        AdSourceLoader owner = this.owner;
        owner.show();
        return Unit.INSTANCE;
    }
}
