/*
 * A two-argument suspend block that shows the String held in a shared ObjectRef, with the flag
 * true, on its TranslateFileCallback, then completes with Unit without suspending.
 */
package app.translate;

import app.file.translate.TranslateFileCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class StringEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TranslateFileCallback callback;
    public final ObjectRef message;

    public StringEmitter(TranslateFileCallback translateFileCallback, ObjectRef imageResult, Continuation continuation) {
        super(2, continuation);
        this.callback = translateFileCallback;
        this.message = imageResult;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StringEmitter) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object o, Continuation continuation2) {
        // Passes the same ObjectRef on, so each copy reads whatever was last stored in it.
        return new StringEmitter(this.callback, this.message, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        TranslateFileCallback cb = this.callback;
        // Read when the block runs, not when it is built; a null element passes through as null,
        // while a non-String element throws ClassCastException.
        String result = (String) this.message.element;
        cb.showResult(result, true);

        return Unit.INSTANCE;
    }
}
