/*
 * Calls showResult with an empty string and false on the TranslateFileCallback it was built with,
 * running as a coroutine body that returns Unit. invoke goes through create to get an instance
 * tied to the passed continuation, then calls invokeSuspend, which completes in one pass.
 */
package app.translate;

import app.file.translate.TranslateFileCallback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearStatusCoroutineF extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final TranslateFileCallback callback;

    /**
     * Arity 2 reflects the two parameters of invoke, scope and continuation.
     */
    public ClearStatusCoroutineF(TranslateFileCallback translateFileCallback, Continuation continuation) {
        super(2, continuation);
        this.callback = translateFileCallback;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ClearStatusCoroutineF) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ClearStatusCoroutineF(this.callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the resume value is rethrown before showResult runs.
        ResultKt.throwOnFailure(obj);
        this.callback.showResult("", false);
        return Unit.INSTANCE;
    }
}
