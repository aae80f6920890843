/*
 * Coroutine body that shows the topic_mark toast and then stores item as the owner's current
 * selection, so observers of that LiveData see the marked request. ResetStateCoroutine later
 * clears the same selection. The body never suspends, and create rebuilds the coroutine with the
 * same owner and item.
 */
package app.task;

import app.translate.ToastUtils;

import app.util2.TranslateRequest;

import com.ai.language.open.translate.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SetStateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final TopicItem owner;
    public final TranslateRequest item;

    public SetStateCoroutine(TopicItem owner, TranslateRequest item, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        ToastUtils.show(R.string.topic_mark);
        // setValue requires the main thread; a null item would look the same as the cleared state
        // ResetStateCoroutine writes.
        owner.getSelection().setValue(item);
        return Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Carries owner and item into the new instance, because each coroutine instance keeps its
        // own captured values.
        return new SetStateCoroutine(owner, item, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SetStateCoroutine) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
