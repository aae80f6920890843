/*
 * A Kotlin SuspendLambda whose only work is to call reset on the InterstitialAdWrapper it holds
 * and then return Unit. invoke creates a new instance bound to the passed continuation and runs
 * its body directly. throwOnFailure runs first, so a failed result propagates without resetting
 * the wrapper. The body never suspends, so the reset happens in whatever context the coroutine is
 * started on.
 */
package ads.mediation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResetCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final InterstitialAdWrapper loader ;

    public ResetCoroutine(InterstitialAdWrapper interstitialAdWrapper, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);

        this.loader = interstitialAdWrapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ResetCoroutine(this.loader, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        this.loader.reset();
        return Unit.INSTANCE;
    }
}
