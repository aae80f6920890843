/*
 * Coroutine body holding the RewardAdController to reload; invoke runs it through create at once
 * with Unit.
 */
package ads.mediation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Loads the owner's placement again once when run. Each launch gets a fresh instance from create, bound to the
 * given completion.
 */
public final class RetryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RewardAdController owner;

    public RetryCoroutine(RewardAdController owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RetryCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RetryCoroutine(this.owner, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure it is rethrown here, and no load starts.
        ResultKt.throwOnFailure(result);
        // Reads placementId at run time and passes null params, so any params from the earlier
        // load are not reused.
        this.owner.loadAd(this.owner.placementId, null);
        return Unit.INSTANCE;
    }
}
