/*
 * Coroutine body bound to one TpBannerAd. invoke copies it through create with the given
 * completion and runs it at once.
 */
package ads.mediation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Reports the banner loaded (owner.onLoaded()) when run. BannerListener.onAdLoaded launches it after the load
 * bookkeeping.
 */
public final class ReleaseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TpBannerAd owner;

    public ReleaseCoroutine(TpBannerAd owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ReleaseCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ReleaseCoroutine(this.owner, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure it is rethrown here, and onLoaded is
        // skipped.
        ResultKt.throwOnFailure(result);
        TpBannerAd owner = this.owner;
        owner.onLoaded();
        return Unit.INSTANCE;
    }
}
