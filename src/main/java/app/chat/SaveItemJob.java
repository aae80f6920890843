package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Appends one DirectionItem to the chat. Unlike SaveMessageJob, it leaves tips and the speak job
 * untouched.
 */
public final class SaveItemJob extends qe.h_2 implements Function2 {

    public final ChatViewModel viewModel;

    public final DirectionItem item;

    public SaveItemJob(ChatViewModel chatViewModel, DirectionItem directionItem, oe.a_2 completion) {
        super(2, completion);
        this.viewModel = chatViewModel;
        this.item = directionItem;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        // A first argument that is not an oh.b0 throws ClassCastException before anything is
        // appended.
        return ((SaveItemJob) n((oh.b0) obj, (oe.a_2) obj2)).r(Unit.a);
    }

    @Override
    public final oe.a_2 n(Object obj, oe.a_2 completion) {
        return new SaveItemJob(this.viewModel, this.item, completion);
    }

    @Override
    public final Object r(Object obj) {
        pe.a_2 suspended = pe.a_2.COROUTINE_SUSPENDED;
        je.p_2.b(obj);
        ChatViewModel.appendMessage(this.viewModel, this.item);
        return Unit.a;
    }
}
