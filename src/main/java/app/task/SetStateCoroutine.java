package app.task;

import app.translate.ToastUtils;

import app.util2.TranslateRequest;

import com.ai.language.open.translate.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import oh.b0;

/**
 * Shows the topic_mark toast first, then sets the owner's selection to item. This is the reverse
 * of the order in ResetStateCoroutine.
 */
public final class SetStateCoroutine extends qe.h_2 implements Function2 {
    public final TopicItem owner;
    public final TranslateRequest item;

    public SetStateCoroutine(TopicItem owner, TranslateRequest item, oe.a_2 completion) {
        super(2, completion);
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final Object r(Object result) {
        pe.a_2 suspended = pe.a_2.COROUTINE_SUSPENDED;
        je.p_2.b(result);
        ToastUtils.show(R.string.topic_mark);
        owner.selection.j(item);
        return Unit.a;
    }

    @Override
    public final oe.a_2 n(Object value, oe.a_2 completion) {
        // value is ignored. Each run gets a new instance with the same owner and item.
        return new SetStateCoroutine(owner, item, completion);
    }

    @Override
    public final Object k(Object scope, Object completion) {
        return ((SetStateCoroutine) n((b0) scope, (oe.a_2) completion)).r(Unit.a);
    }
}
