/*
 * Coroutine body that replaces the translate message list with one ClipboardCopyItem per
 * translation record. create binds the view model and records to a new continuation. invokeSuspend
 * maps the records and publishes the result in one pass without suspending.
 */
package app.chat;

import java.util.ArrayList;
import java.util.List;

import app.util2.TranslationRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapItemsJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final TranslateViewModel viewModel;

    /**
     * Only read here. A null list would fail at size().
     */
    public final List records;

    public MapItemsJob(TranslateViewModel translateViewModel, List list, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = translateViewModel;
        this.records = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MapItemsJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new MapItemsJob(this.viewModel, this.records, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.lifecycle.MutableLiveData messagesLiveData = this.viewModel.getMessagesLiveData();
        List<TranslationRecord> list = this.records;
        // Sized to the record count and filled in order: 3 records give 3 items at the same
        // positions, and an empty list publishes an empty list.
        ArrayList arrayList = new ArrayList(list.size());
        for (TranslationRecord item : list) {
            arrayList.add(new ClipboardCopyItem(item));
        }
        // The old list is replaced, not merged.
        messagesLiveData.setValue(arrayList);
        return Unit.INSTANCE;
    }
}
