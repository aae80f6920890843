package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replaces the translate message list with le.h0_2.n. Unlike ResetChatStateJob on the chat side,
 * it touches no other state.
 */
public final class ClearListJob extends qe.h_2 implements Function2 {

    public final TranslateViewModel viewModel;

    public ClearListJob(TranslateViewModel translateViewModel, oe.a_2 completion) {
        super(2, completion);
        this.viewModel = translateViewModel;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((ClearListJob) n((oh.b0) obj, (oe.a_2) obj2)).r(Unit.a);
    }

    @Override
    public final oe.a_2 n(Object obj, oe.a_2 completion) {
        return new ClearListJob(this.viewModel, completion);
    }

    @Override
    public final Object r(Object obj) {
        pe.a_2 suspended = pe.a_2.COROUTINE_SUSPENDED;
        je.p_2.b(obj);
        this.viewModel.getMessagesLiveData().j(le.h0_2.n);
        return Unit.a;
    }
}
