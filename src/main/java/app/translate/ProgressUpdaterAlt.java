/*
 * Run as a suspend block, it converts the shared done and total IntRefs into a progress figure and
 * sends it to its TranslateFileCallback when it differs from lastProgress, then records it. All
 * three refs are handed on unchanged by create, so copies share them with the code that built this
 * block.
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

public final class ProgressUpdaterAlt extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IntRef done, total, lastProgress;
    public final TranslateFileCallback callback;

    public ProgressUpdaterAlt(IntRef done, IntRef total, IntRef lastProgress, TranslateFileCallback callback, Continuation continuation2) {
        super(2, continuation2);
        this.done = done;
        this.total = total;
        this.lastProgress = lastProgress;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ProgressUpdaterAlt) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation2) {
        return new ProgressUpdaterAlt(this.done, this.total, this.lastProgress, this.callback, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Scale the share done into the 75..85 range
        int nextProgress = (this.done.element * 10 / this.total.element) + 75;
        // Example: done 2, total 5 gives 2*10/5 = 4, so 79; done 1, total 3 truncates 10/3 to 3,
        // giving 78. A zero total throws ArithmeticException.
        if (this.lastProgress.element != nextProgress) {
            // update our progress
            this.callback.updateProgress(nextProgress);
            // Recorded only after the callback returns, so if updateProgress throws, the same
            // value is tried again on the next run.
            this.lastProgress.element = nextProgress;
        }

        return Unit.INSTANCE;
    }
}
