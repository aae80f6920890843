/*
 * Coroutine body that publishes a ready-built translate message list and, when the view model
 * reports voice enabled, sets the given item's menuHelper LiveData to true. create binds the three
 * values to a new continuation. invokeSuspend does both updates without suspending.
 */
package app.chat;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PublishListJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final TranslateViewModel viewModel;

    public final List items;

    /**
     * Only touched when voice is enabled.
     */
    public final ClipboardCopyItem item;

    public PublishListJob(TranslateViewModel translateViewModel, List list, ClipboardCopyItem clipboardCopyItem, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = translateViewModel;
        this.items = list;
        this.item = clipboardCopyItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PublishListJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new PublishListJob(this.viewModel, this.items, this.item, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        TranslateViewModel translateViewModel = this.viewModel;
        // The list goes out before the item flag, so list observers see the item before its
        // menuHelper changes.
        translateViewModel.getMessagesLiveData().setValue(this.items);
        // With voice disabled, menuHelper keeps its previous value.
        if (translateViewModel.isVoiceEnabled()) {
            this.item.menuHelper.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
