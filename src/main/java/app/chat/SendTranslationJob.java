/*
 * Coroutine body that applies a chat reply to the chat view model and to the result item that
 * asked for it. It first posts false to statesA. A null reply then posts true to the item's
 * swapped flag and stops. Otherwise swapped is posted false, and the reply's reachFree and
 * reachLimit codes choose between a subscription notice, a limit error and a normal DirectionItem.
 * It never suspends.
 */
package app.chat;

import app.analytics.AnalyticsReporter;
import app.data2.ChatReply;
import app.translate.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SendTranslationJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final ChatViewModel viewModel;

    public final ChatReply reply;

    public final ResultItem resultItem;

    public SendTranslationJob(ChatViewModel chatViewModel, ChatReply chatReply, ResultItem resultItem, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = chatViewModel;
        this.reply = chatReply;
        this.resultItem = resultItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendTranslationJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new SendTranslationJob(this.viewModel, this.reply, this.resultItem, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        ChatViewModel chatViewModel = this.viewModel;
        // postValue works from any thread, but the setValue calls further down need the main
        // thread.
        chatViewModel.getStatesA().postValue(Boolean.FALSE);
        ChatReply chatReply = this.reply;
        ResultItem resultItem = this.resultItem;
        if (chatReply == null) {
            resultItem.swapped.postValue(Boolean.TRUE);
        } else {
            resultItem.swapped.postValue(Boolean.FALSE);
            // reachFree is checked first, so a reply with both codes at 1 only takes this branch.
            if (chatReply.getReachFree() == 1) {
                TextItem textItem = ChatViewModel.buildTextItem(chatViewModel);
                AnalyticsReporter analyticsReporter = AnalyticsReporter.INSTANCE;
                AnalyticsReporter.logEvent("AT_Bot_sub_content", null);
                ChatViewModel.appendMessage(chatViewModel, textItem);
                chatViewModel.getGuideVisibleState().setValue(Boolean.TRUE);
                chatViewModel.getTipsState().setValue(Unit.INSTANCE);
                // Returns early: no DirectionItem is added and the token is not stored.
                return Unit.INSTANCE;
            }
            // Any reachLimit other than 1 counts as a normal reply.
            if (chatReply.getReachLimit() == 1) {
                ToastUtils.showToast(2131820592);
                ChatViewModel.appendMessage(chatViewModel, ChatViewModel.createErrorItem(chatViewModel));
                chatViewModel.getGuideFinishedState().setValue(Boolean.TRUE);
            } else {
                ChatViewModel.setLastInput(chatViewModel, chatReply.getToken());
                BaseMessageItem directionItem = new DirectionItem(chatViewModel.getTargetLang(), chatViewModel.getCurrentLang(), chatReply);
                // itemState is set before appendMessage, so the item is already flagged when it
                // joins the list.
                if (chatViewModel.hasAuthToken()) {
                    directionItem.itemState.setValue(Boolean.TRUE);
                }
                ChatViewModel.appendMessage(chatViewModel, directionItem);
            }
        }
        return Unit.INSTANCE;
    }
}
