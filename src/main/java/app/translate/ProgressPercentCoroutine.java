/*
 * Coroutine body that turns a done/total count held in shared IntRefs into a progress value and
 * reports it to the TranslateFileCallback only when it differs from the last one reported. create
 * passes all three IntRefs by reference, so changes made elsewhere to done or total are seen on
 * the next run, and lastPercent persists across runs.
 */
package app.translate;

import app.file.translate.TranslateFileCallback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

public final class ProgressPercentCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Ref.IntRef $done;
    public final Ref.IntRef $total;
    public final Ref.IntRef $lastPercent;
    public final TranslateFileCallback $callback;

    public ProgressPercentCoroutine(Ref.IntRef intRef, Ref.IntRef intRef2, Ref.IntRef intRef3, TranslateFileCallback translateFileCallback, Continuation continuation) {
        super(2, continuation);
        this.$done = intRef;
        this.$total = intRef2;
        this.$lastPercent = intRef3;
        this.$callback = translateFileCallback;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ProgressPercentCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ProgressPercentCoroutine(this.$done, this.$total, this.$lastPercent, this.$callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // maps the done/total ratio onto the 15..65 progress range
        int scaled = (this.$done.element * 50) / this.$total.element;
        Ref.IntRef intRef = this.$lastPercent;
        // Integer division truncates: done 3 of total 7 gives 150 / 7 = 21, so percent is 36. A
        // total of 0 throws ArithmeticException.
        int percent = scaled + 15;
        // Skips repeats: with total 200, done 1 and done 3 both give 0 + 15 = 15, so only the
        // first reaches the callback.
        if (percent != intRef.element) {
            intRef.element = percent;
            this.$callback.updateProgress(percent);
        }
        return Unit.INSTANCE;
    }
}
