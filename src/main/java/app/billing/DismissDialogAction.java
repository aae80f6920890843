package app.billing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Only dismisses the dialog. It does not check whether the dialog is still showing.
 */
public final class DismissDialogAction extends qe.h_2 implements Function2 {
    public final SubscriptionDialog $dialog;

    public DismissDialogAction(SubscriptionDialog subscriptionDialog, oe.a_2 continuation) {
        super(2, continuation);
        this.$dialog = subscriptionDialog;
    }

    @Override
    public final Object k(Object o, Object o1) {
        return ((DismissDialogAction) n(o, (oe.a_2) o1)).r(Unit.a);
    }

    @Override
    public final oe.a_2 n(Object obj, oe.a_2 continuation) {
        return new DismissDialogAction(this.$dialog, continuation);
    }

    @Override
    public final Object r(Object obj) {
        pe.a_2 coroutineSuspended = pe.a_2.COROUTINE_SUSPENDED;
        je.p_2.b(obj);
        this.$dialog.dismiss();
        return Unit.a;
    }
}
