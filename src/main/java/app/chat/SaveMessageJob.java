/*
 * Coroutine body that adds a ResultItem to the chat messages and stops any running speak job.
 * invokeSuspend disables tips, appends through ChatViewModel.appendMessage, and then reads
 * getSpeakJob.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SaveMessageJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final ChatViewModel viewModel;

    public final ResultItem item;

    public SaveMessageJob(ChatViewModel chatViewModel, ResultItem resultItem, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = chatViewModel;
        this.item = resultItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an kotlinx.coroutines.CoroutineScope; any other type throws ClassCastException before the
        // body runs.
        return ((SaveMessageJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new SaveMessageJob(this.viewModel, this.item, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        ChatViewModel chatViewModel = this.viewModel;
        // Tips are switched off before the append, so they are already off when the new item is
        // added.
        chatViewModel.setTipsEnabled(false);
        ChatViewModel.appendMessage(chatViewModel, this.item);
        kotlinx.coroutines.Job job = chatViewModel.getSpeakJob();
        // With no speak job the body returns null rather than Unit.INSTANCE. With one, it cancels
        // the job and returns Unit.INSTANCE.
        if (job != null) {
            // A null cause makes kotlinx.coroutines use its default CancellationException.
            job.cancel(null);
            return Unit.INSTANCE;
        }
        return null;
    }
}
