/*
 * A coroutine body that reads the current values of two shared Ref.ObjectRef boxes and passes
 * them, in that order, to a two-argument function. The boxes are read only when invokeSuspend
 * runs, so the function sees what they hold at that moment and not at construction time.
 */
package app.speech;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Ref;

public final class CombineCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2 $transform;
    public final Ref.ObjectRef $flow;
    public final Ref.ObjectRef $other;

    @Override // app.coroutines.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation2) {
        // The new instance shares the same three references, so later writes to the boxes are
        // visible to it.
        return new CombineCoroutine(this.$transform, this.$flow, this.$other, continuation2);
    }

    @Override // app.coroutines.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Object obj2 = this.$flow.element;
        Object obj3 = this.$other.element;
        // The transform's return value is discarded; the coroutine always completes with Unit.
        this.$transform.invoke(obj2, obj3);
        return Unit.INSTANCE;
    }

    public CombineCoroutine(Function2 function2, Ref.ObjectRef imageResult, Ref.ObjectRef imageResult2, Continuation continuation2) {
        super(2, continuation2);
        this.$transform = function2;
        this.$flow = imageResult;
        this.$other = imageResult2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CombineCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
