/*
 * Coroutine body holding one SubscriptionDialog, which it dismisses when run. It returns Unit
 * without ever suspending.
 */
package app.billing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DismissDialogTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final SubscriptionDialog dialog;

    public DismissDialogTask(SubscriptionDialog subscriptionDialog, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.dialog = subscriptionDialog;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Delegates to create for a new instance bound to the same dialog and the given
        // continuation, then runs it with Unit as the resumed value.
        return ((DismissDialogTask) create(o, (kotlin.coroutines.Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new DismissDialogTask(this.dialog, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed value is a failed Result this throws, and the dialog stays open.
        kotlin.ResultKt.throwOnFailure(obj);
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
