package app.chat;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Publishes items as the message list. Then, when voice is enabled, it sets the given item's
 * menuHelper to TRUE.
 */
public final class PublishListJob extends qe.h_2 implements Function2 {

    public final TranslateViewModel viewModel;

    public final List items;

    public final ClipboardCopyItem item;

    public PublishListJob(TranslateViewModel translateViewModel, List list, ClipboardCopyItem clipboardCopyItem, oe.a_2 completion) {
        super(2, completion);
        this.viewModel = translateViewModel;
        this.items = list;
        this.item = clipboardCopyItem;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((PublishListJob) n((oh.b0) obj, (oe.a_2) obj2)).r(Unit.a);
    }

    @Override
    public final oe.a_2 n(Object obj, oe.a_2 completion) {
        return new PublishListJob(this.viewModel, this.items, this.item, completion);
    }

    @Override
    public final Object r(Object obj) {
        pe.a_2 suspended = pe.a_2.COROUTINE_SUSPENDED;
        je.p_2.b(obj);
        TranslateViewModel translateViewModel = this.viewModel;
        translateViewModel.getMessagesLiveData().j(this.items);
        if (translateViewModel.isVoiceEnabled()) {
            // With voice disabled the item is left as it was; nothing here sets it to FALSE.
            this.item.menuHelper.j(Boolean.TRUE);
        }
        return Unit.a;
    }
}
