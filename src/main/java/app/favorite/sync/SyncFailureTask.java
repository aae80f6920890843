/*
 * A two-argument suspending block that posts result on KeyedJobRegistry under BooleanHolder's
 * class name, then finishes with Unit. invoke makes a fresh copy through create, bound to the
 * caller's continuation, and runs it. invokeSuspend then picks its step from label, so a post that
 * suspends is taken up again when the continuation resumes.
 */
package app.favorite.sync;

import app.translate.BooleanHolder;
import app.translate.KeyedJobRegistry;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Sends the failed sync's BooleanHolder(false) out on KeyedJobRegistry (LoginErrorHandler launches it). */
public final class SyncFailureTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object owner;
    public final BooleanHolder result;
    /**
     * Resume point: 0 before the post and 1 after it; invokeSuspend throws for any other value.
     */
    public int label;

    public SyncFailureTask(Object owner, BooleanHolder result, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SyncFailureTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SyncFailureTask(this.owner, this.result, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Set before posting, so that if post suspends, the later resumption lands in case
                // 1 instead of posting again.
                this.label = 1;
                if (KeyedJobRegistry.post(BooleanHolder.class.getName(), this.result, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
