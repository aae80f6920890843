package app.task;

import app.translate.ToastUtils;

import com.ai.language.open.translate.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import oh.b0;

/**
 * Clears the owner's selection first, then shows the topic_added toast.
 */
public final class ResetStateCoroutine extends qe.h_2 implements Function2 {
    public final TopicItem owner;

    public ResetStateCoroutine(TopicItem viewModel, oe.a_2 completion) {
        super(2, completion);
        this.owner = viewModel;
    }

    @Override
    public final Object r(Object result) {
        pe.a_2 suspended = pe.a_2.COROUTINE_SUSPENDED;
        je.p_2.b(result);
        this.owner.selection.j(null);
        ToastUtils.show(R.string.topic_added);
        return Unit.a;
    }

    @Override
    public final oe.a_2 n(Object value, oe.a_2 completion) {
        // value is ignored. The new instance keeps only owner and completion.
        return new ResetStateCoroutine(this.owner, completion);
    }

    @Override
    public final Object k(Object scope, Object completion) {
        return ((ResetStateCoroutine) this.n((b0) scope, (oe.a_2) completion)).r(Unit.a);
    }
}
