package app.chat;

import java.util.ArrayList;
import java.util.List;

import app.util2.TranslationRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Wraps each TranslationRecord in a ClipboardCopyItem, keeping their order, and publishes the new
 * list in one call.
 */
public final class MapItemsJob extends qe.h_2 implements Function2 {

    public final TranslateViewModel viewModel;

    public final List records;

    public MapItemsJob(TranslateViewModel translateViewModel, List list, oe.a_2 completion) {
        super(2, completion);
        this.viewModel = translateViewModel;
        this.records = list;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((MapItemsJob) n((oh.b0) obj, (oe.a_2) obj2)).r(Unit.a);
    }

    @Override
    public final oe.a_2 n(Object obj, oe.a_2 completion) {
        return new MapItemsJob(this.viewModel, this.records, completion);
    }

    @Override
    public final Object r(Object obj) {
        pe.a_2 suspended = pe.a_2.COROUTINE_SUSPENDED;
        je.p_2.b(obj);
        androidx.lifecycle.f0_2 messagesLiveData = this.viewModel.getMessagesLiveData();
        List<TranslationRecord> list = this.records;
        ArrayList arrayList = new ArrayList(le.w_2.j(list));
        // A null list throws NullPointerException, and an element that is not a TranslationRecord
        // throws ClassCastException. An empty list publishes an empty list.
        for (TranslationRecord item : list) {
            arrayList.add(new ClipboardCopyItem(item));
        }
        messagesLiveData.j(arrayList);
        return Unit.a;
    }
}
