package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * For one ResultItem: turns tips off, appends the item, then calls a(null) on the speak job if
 * there is one.
 */
public final class SaveMessageJob extends qe.h_2 implements Function2 {

    public final ChatViewModel viewModel;

    public final ResultItem item;

    public SaveMessageJob(ChatViewModel chatViewModel, ResultItem resultItem, oe.a_2 completion) {
        super(2, completion);
        this.viewModel = chatViewModel;
        this.item = resultItem;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        // The first argument must be an oh.b0; any other type throws ClassCastException before the
        // body runs.
        return ((SaveMessageJob) n((oh.b0) obj, (oe.a_2) obj2)).r(Unit.a);
    }

    @Override
    public final oe.a_2 n(Object obj, oe.a_2 completion) {
        return new SaveMessageJob(this.viewModel, this.item, completion);
    }

    @Override
    public final Object r(Object obj) {
        pe.a_2 suspended = pe.a_2.COROUTINE_SUSPENDED;
        je.p_2.b(obj);
        ChatViewModel chatViewModel = this.viewModel;
        chatViewModel.setTipsEnabled(false);
        ChatViewModel.appendMessage(chatViewModel, this.item);
        oh.g1_2 job = chatViewModel.getSpeakJob();
        if (job != null) {
            job.a(null);
            return Unit.a;
        }
        return null;
    }
}
