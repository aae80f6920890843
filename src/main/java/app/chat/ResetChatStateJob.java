/*
 * Coroutine body that returns the chat view model to a starting state: tips enabled, last input
 * emptied, the guide, guide-finished, error and empty flags set false, and the message list
 * emptied. Each create call yields a new instance that runs these steps once without suspending.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResetChatStateJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final ChatViewModel viewModel;

    public ResetChatStateJob(ChatViewModel chatViewModel, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = chatViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetChatStateJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new ResetChatStateJob(this.viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        ChatViewModel chatViewModel = this.viewModel;
        chatViewModel.setTipsEnabled(true);
        ChatViewModel.setLastInput(chatViewModel, "");
        // These setValue calls require the main thread, so the job must run on the main
        // dispatcher.
        chatViewModel.getGuideVisibleState().setValue(Boolean.FALSE);
        chatViewModel.getGuideFinishedState().setValue(Boolean.FALSE);
        chatViewModel.getErrorState().setValue(Boolean.FALSE);
        chatViewModel.getEmptyState().setValue(Boolean.FALSE);
        // The list is emptied last, after every flag is already false.
        chatViewModel.getMessagesState().setValue(kotlin.collections.CollectionsKt.emptyList());
        return Unit.INSTANCE;
    }
}
