/*
 * Calls showResult with true and the String currently in a shared ObjectRef on the
 * TranslateFileCallback it was built with, inside a coroutine that returns Unit. invoke obtains a
 * new instance from create and runs its invokeSuspend directly. The body never suspends.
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

public final class StatusUpdateCoroutineB extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final TranslateFileCallback callback;
    /**
     * Read at run time, not at construction, so a later assignment to element by code sharing this
     * ref is what gets shown.
     */
    public final Ref.ObjectRef image;

    public StatusUpdateCoroutineB(TranslateFileCallback translateFileCallback, Ref.ObjectRef objectRef, Continuation continuation) {
        super(2, continuation);
        this.callback = translateFileCallback;
        this.image = objectRef;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((StatusUpdateCoroutineB) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new StatusUpdateCoroutineB(this.callback, this.image, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A non-String element makes this cast throw ClassCastException; null is passed on as is.
        this.callback.showResult((String) this.image.element, true);
        return Unit.INSTANCE;
    }
}
