/*
 * Coroutine body that appends one DirectionItem to the chat messages through
 * ChatViewModel.appendMessage. create binds the view model and item to a new continuation.
 * invokeSuspend performs the append once, touches no other state and never suspends.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SaveItemJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final ChatViewModel viewModel;

    /**
     * The same instance is passed on to every copy that create makes.
     */
    public final DirectionItem item;

    public SaveItemJob(ChatViewModel chatViewModel, DirectionItem directionItem, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = chatViewModel;
        this.item = directionItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not an kotlinx.coroutines.CoroutineScope throws ClassCastException before anything is
        // appended.
        return ((SaveItemJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new SaveItemJob(this.viewModel, this.item, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Unit from invoke passes through. A failure result passed in would be rethrown before the
        // append.
        kotlin.ResultKt.throwOnFailure(obj);
        ChatViewModel.appendMessage(this.viewModel, this.item);
        return Unit.INSTANCE;
    }
}
