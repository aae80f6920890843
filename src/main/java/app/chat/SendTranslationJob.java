package app.chat;

import app.analytics.AnalyticsReporter;
import app.data2.ChatReply;
import app.translate.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Applies one reply to the chat once loading ends. A null reply only marks the result item
 * swapped; any other reply first marks it unswapped.
 */
public final class SendTranslationJob extends qe.h_2 implements Function2 {

    public final ChatViewModel viewModel;

    public final ChatReply reply;

    public final ResultItem resultItem;

    public SendTranslationJob(ChatViewModel chatViewModel, ChatReply chatReply, ResultItem resultItem, oe.a_2 completion) {
        super(2, completion);
        this.viewModel = chatViewModel;
        this.reply = chatReply;
        this.resultItem = resultItem;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((SendTranslationJob) n((oh.b0) obj, (oe.a_2) obj2)).r(Unit.a);
    }

    @Override
    public final oe.a_2 n(Object obj, oe.a_2 completion) {
        return new SendTranslationJob(this.viewModel, this.reply, this.resultItem, completion);
    }

    @Override
    public final Object r(Object obj) {
        pe.a_2 suspended = pe.a_2.COROUTINE_SUSPENDED;
        je.p_2.b(obj);
        ChatViewModel chatViewModel = this.viewModel;
        chatViewModel.getLoadingState().k(Boolean.FALSE);
        ChatReply chatReply = this.reply;
        ResultItem resultItem = this.resultItem;
        if (chatReply == null) {
            resultItem.swapped.k(Boolean.TRUE);
        } else {
            resultItem.swapped.k(Boolean.FALSE);
            // reachFree is checked before reachLimit. A reply with both set to 1 shows the
            // subscription content and returns without the limit toast or error item.
            if (chatReply.getReachFree() == 1) {
                TextItem textItem = ChatViewModel.buildTextItem(chatViewModel);
                AnalyticsReporter analyticsReporter = AnalyticsReporter.INSTANCE;
                AnalyticsReporter.logEvent("AT_Bot_sub_content", null);
                ChatViewModel.appendMessage(chatViewModel, textItem);
                chatViewModel.getGuideVisibleState().j(Boolean.TRUE);
                chatViewModel.getTipsState().j(Unit.a);
                return Unit.a;
            }
            if (chatReply.getReachLimit() == 1) {
                ToastUtils.showToast(2131820592);
                ChatViewModel.appendMessage(chatViewModel, ChatViewModel.createErrorItem(chatViewModel));
                chatViewModel.getGuideFinishedState().j(Boolean.TRUE);
            } else {
                // Only a reply under neither limit updates the last input, using its token.
                ChatViewModel.setLastInput(chatViewModel, chatReply.getToken());
                // The target language goes first, then the current one. itemState is set only when
                // an auth token exists.
                ChatItem directionItem = new DirectionItem(chatViewModel.getTargetLang(), chatViewModel.getCurrentLang(), chatReply);
                if (chatViewModel.hasAuthToken()) {
                    directionItem.itemState.j(Boolean.TRUE);
                }
                ChatViewModel.appendMessage(chatViewModel, directionItem);
            }
        }
        return Unit.a;
    }
}
