/*
 * Turns shared done and total counters into a progress figure and reports it to a
 * TranslateFileCallback only when it changes. The three IntRefs come from whoever builds the block
 * and create passes the same refs on, so all copies read and update one set of counters; the block
 * itself never suspends.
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

public final class ProgressUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IntRef done, total, lastProgress;
    public final TranslateFileCallback callback;

    public ProgressUpdater(IntRef done, IntRef total, IntRef lastProgress, TranslateFileCallback callback, Continuation continuation2) {
        super(2, continuation2);
        this.done = done;
        this.total = total;
        this.lastProgress = lastProgress;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ProgressUpdater) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new ProgressUpdater(this.done, this.total, this.lastProgress, this.callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(obj);

        // Scale the share done into the 65..85 range
        int nextProgress = (this.done.element * 20 / this.total.element) + 65;
        // Example: done 3, total 4 gives 3*20/4 = 15, so 80; done 1, total 3 truncates 20/3 to 6,
        // giving 71. A total of 0 throws ArithmeticException. Equal values are skipped, so each
        // step is sent once.
        if (nextProgress != this.lastProgress.element) {
            // update the progreess count
            this.lastProgress.element = nextProgress;
            // lastProgress is already set, so a throwing callback still counts this value as sent.
            this.callback.updateProgress(nextProgress);
        }

        return Unit.INSTANCE;
    }
}
