/*
 * Coroutine body that create binds to a new continuation. It publishes an empty list once through
 * the view model's messages LiveData and never suspends.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replaces the translate message list with an empty list. Unlike ResetChatStateJob on the chat side,
 * it touches no other state.
 */
public final class ClearListJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final TranslateViewModel viewModel;

    public ClearListJob(TranslateViewModel translateViewModel, kotlin.coroutines.Continuation completion) {
        // Arity 2 matches Function2's scope and continuation arguments.
        super(2, completion);
        this.viewModel = translateViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearListJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new ClearListJob(this.viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // emptyList returns Kotlin's immutable empty list, so observers cannot add to the
        // published value. setValue requires the main thread.
        this.viewModel.getMessagesLiveData().setValue(kotlin.collections.CollectionsKt.emptyList());
        return Unit.INSTANCE;
    }
}
