/*
 * A coroutine body for TextTransActivity that clears the shown translation by setting the
 * activity's resultTrigger to null and then shows a fixed toast message. It never suspends, so
 * invoke runs create and invokeSuspend back to back and returns Unit.
 */
package app.speech;

import com.ai.language.open.translate.ui.trans.TextTransActivity;

import app.translate.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ClearTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextTransActivity activity;

    @Override // app.coroutines.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ClearTextCoroutine(this.activity, continuation2);
    }

    @Override // app.coroutines.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before the activity is touched.
        ResultKt.throwOnFailure(obj);
        TextTransActivity textTransActivity = this.activity;
        textTransActivity.resultTrigger.setValue(null);
        ToastUtils.showIn(textTransActivity, 2131821037);
        return Unit.INSTANCE;
    }

    public ClearTextCoroutine(TextTransActivity textTransActivity, Continuation continuation2) {
        super(2, continuation2);
        this.activity = textTransActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation and runs it at once; the scope
        // argument is cast but not otherwise used.
        return ((ClearTextCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
