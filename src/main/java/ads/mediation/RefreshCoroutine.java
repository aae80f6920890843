/*
 * Each invoke builds a fresh copy through create, bound to the given continuation, and runs it at
 * once with Unit, so the loader call happens synchronously inside whatever coroutine launched it.
 */
package ads.mediation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine body that reloads the bid interstitial loader once (load with no extras). It never suspends.
 */
public final class RefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BidInterstitialLoader host;

    public RefreshCoroutine(BidInterstitialLoader bidInterstitialLoader, Continuation continuation) {
        super(2, continuation);
        this.host = bidInterstitialLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshCoroutine(this.host, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, in which case load is not
        // called.
        ResultKt.throwOnFailure(obj);
        this.host.load(null);
        return Unit.INSTANCE;
    }
}
