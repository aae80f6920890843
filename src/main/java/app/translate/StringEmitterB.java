/*
 * Run as a two-argument suspend block, it takes the current element of the held ObjectRef as a
 * String and passes it with true to showResult on its TranslateFileCallback; it returns Unit and
 * never suspends.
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

public final class StringEmitterB extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TranslateFileCallback callback;
    public final ObjectRef message;

    public StringEmitterB(TranslateFileCallback translateFileCallback, ObjectRef imageResult, Continuation continuation2) {
        super(2, continuation2);
        this.callback = translateFileCallback;
        this.message = imageResult;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call runs a fresh copy from create bound to the given continuation; copies share
        // the callback and the ObjectRef.
        return ((StringEmitterB) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new StringEmitterB(this.callback, this.message, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        TranslateFileCallback cb = this.callback;
        // Cast at run time: a null element is passed on as null, any other non-String value throws
        // ClassCastException.
        String result = (String) this.message.element;
        cb.showResult(result, true);

        return Unit.INSTANCE;
    }
}
