package ads.mediation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import continuation.Continuation2;
import scope.CoroutineScope;
import intrinsics.CoroutineSingletons;
import result.ResultKt;
import coroutine.SuspendLambda;

/**
 * Calls notifyLoaded on the native adapter, so the notification runs on whatever dispatcher
 * launches this.
 */
public final class RefreshCoroutineTask extends SuspendLambda implements Function2 {
    public final NativeAdAdapter2 host;

    public RefreshCoroutineTask(NativeAdAdapter2 nativeAdAdapter2, Continuation2 continuation) {
        super(2, continuation);
        this.host = nativeAdAdapter2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshCoroutineTask) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // create copies the host, so every launch notifies the same adapter.
        return new RefreshCoroutineTask(this.host, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.host.notifyLoaded();
        return Unit.INSTANCE;
    }
}
