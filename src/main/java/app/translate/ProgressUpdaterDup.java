/*
 * A suspend block that derives a progress figure from shared done and total counters and passes it
 * to updateProgress on its TranslateFileCallback, but only when it differs from lastProgress.
 * create hands the same IntRefs to each copy, so the counters stay shared with their owner, and
 * the block never suspends.
 */
package app.translate;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.file.translate.TranslateFileCallback;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Ref.IntRef;

public final class ProgressUpdaterDup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IntRef done, total, lastProgress;
    public final TranslateFileCallback callback;

    public ProgressUpdaterDup(IntRef done, IntRef total, IntRef lastProgress, TranslateFileCallback callback, Continuation continuation) {
        super(2, continuation);
        this.done = done;
        this.total = total;
        this.lastProgress = lastProgress;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ProgressUpdaterDup) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProgressUpdaterDup(this.done, this.total, this.lastProgress, this.callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Scale the share done into the 65..85 range
        int part2 = (this.done.element * 20 / this.total.element) + 65;
        // Example: done 4, total 8 gives 80/8 = 10, so 75; done 2, total 7 truncates 40/7 to 5,
        // giving 70. When total is 0 the division throws ArithmeticException.
        if (part2 != this.lastProgress.element) {
            // update the progreess count
            this.lastProgress.element = part2;
            // lastProgress already holds the value here, so a throw from the callback does not
            // lead to a resend of it.
            this.callback.updateProgress(part2);
        }

        return Unit.INSTANCE;
    }
}
