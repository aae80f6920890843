/*
 * A two-argument suspend block that calls its Function2 once with true and the ArrayList it holds,
 * drops the callback's result, and completes with Unit without suspending.
 */
package app.translate;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ListNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2 callback;
    public final ArrayList items;

    public ListNotifier(Function2 function2, ArrayList arrayList, Continuation continuation2) {
        super(2, continuation2);
        this.callback = function2;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ListNotifier) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Passes the same list reference, not a copy, so every copy of the block hands out one
        // shared list and later changes to it are seen by the callback.
        return new ListNotifier(this.callback, this.items, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown, skipping the callback.
        ResultKt.throwOnFailure(obj);
        Function2 f = this.callback;
        Boolean flag = Boolean.TRUE;
        ArrayList list = this.items;
        f.invoke(flag, list);

        return Unit.INSTANCE;
    }
}
