/*
 * Coroutine body that appends one translation record to the translate message list. create binds
 * the view model, a list snapshot and the record to a new continuation. invokeSuspend copies the
 * snapshot, adds the record wrapped in a ClipboardCopyItem at the end, and publishes the result,
 * all without suspending.
 */
package app.chat;

import java.util.Collection;
import java.util.List;

import app.util2.TranslationRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppendItemJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final TranslateViewModel viewModel;

    public final List items;

    public final TranslationRecord record;

    public AppendItemJob(TranslateViewModel translateViewModel, List list, TranslationRecord translationRecord, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = translateViewModel;
        this.items = list;
        this.record = translationRecord;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance and runs its body at once, with Unit as the resume
        // value.
        return ((AppendItemJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new AppendItemJob(this.viewModel, this.items, this.record, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.lifecycle.MutableLiveData messagesLiveData = this.viewModel.getMessagesLiveData();
        java.util.ArrayList builder = new java.util.ArrayList();
        // Existing entries are copied into a fresh builder, and the result is published through
        // setValue rather than added to items itself.
        builder.addAll((Collection) this.items);
        builder.add(new ClipboardCopyItem(this.record));
        // When items holds 2 entries, the published list has 3, with the new item at index 2.
        // setValue means this must run on the main thread.
        messagesLiveData.setValue(builder);
        return Unit.INSTANCE;
    }
}
