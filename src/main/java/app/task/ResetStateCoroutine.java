/*
 * Coroutine body that clears the owner's selection LiveData to null and then shows the topic_added
 * toast. It does the reverse of SetStateCoroutine in both the value written and the order of the
 * two steps. No suspension point exists, so invoke runs it to the end.
 */
package app.task;

import app.translate.ToastUtils;

import com.ai.language.open.translate.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ResetStateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final TopicItem owner;

    public ResetStateCoroutine(TopicItem viewModel, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // setValue on LiveData must run on the main thread, so this coroutine has to be dispatched
        // there.
        this.owner.getSelection().setValue(null);
        ToastUtils.show(R.string.topic_added);
        return Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ResetStateCoroutine(this.owner, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument must be a CoroutineScope, or the cast throws before the body runs.
        return ((ResetStateCoroutine) this.create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
