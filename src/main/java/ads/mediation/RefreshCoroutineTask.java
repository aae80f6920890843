/*
 * Coroutine body whose only step is to call notifyLoaded on the captured NativeAdAdapter2, so the
 * load notification runs on whichever dispatcher launches it. invoke makes a fresh copy through
 * create and runs it immediately with Unit; it never suspends.
 */
package ads.mediation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RefreshCoroutineTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NativeAdAdapter2 host;

    public RefreshCoroutineTask(NativeAdAdapter2 nativeAdAdapter2, Continuation continuation) {
        super(2, continuation);
        this.host = nativeAdAdapter2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshCoroutineTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshCoroutineTask(this.host, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result delivered to the coroutine is rethrown here, and the adapter is then
        // not notified.
        ResultKt.throwOnFailure(obj);
        this.host.notifyLoaded();
        return Unit.INSTANCE;
    }
}
