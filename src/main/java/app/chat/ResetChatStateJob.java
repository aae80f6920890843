package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Returns the chat to its start state: tips on, last input reset, guide, error and empty flags
 * false, and messages replaced.
 */
public final class ResetChatStateJob extends qe.h_2 implements Function2 {

    public final ChatViewModel viewModel;

    public ResetChatStateJob(ChatViewModel chatViewModel, oe.a_2 completion) {
        super(2, completion);
        this.viewModel = chatViewModel;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((ResetChatStateJob) n((oh.b0) obj, (oe.a_2) obj2)).r(Unit.a);
    }

    @Override
    public final oe.a_2 n(Object obj, oe.a_2 completion) {
        return new ResetChatStateJob(this.viewModel, completion);
    }

    @Override
    public final Object r(Object obj) {
        pe.a_2 suspended = pe.a_2.COROUTINE_SUSPENDED;
        je.p_2.b(obj);
        ChatViewModel chatViewModel = this.viewModel;
        chatViewModel.setTipsEnabled(true);
        ChatViewModel.setLastInput(chatViewModel, "");
        chatViewModel.getGuideVisibleState().j(Boolean.FALSE);
        chatViewModel.getGuideFinishedState().j(Boolean.FALSE);
        chatViewModel.getErrorState().j(Boolean.FALSE);
        chatViewModel.getEmptyState().j(Boolean.FALSE);
        // The message list is replaced last, after all four flags are already false.
        chatViewModel.getMessagesState().j(le.h0_2.n);
        return Unit.a;
    }
}
