/*
 * A coroutine body that shows a fixed toast in TextTransActivity and then sets the activity's
 * resultTrigger to the translation it was built with. Unlike ClearTextCoroutine, which sets the
 * same trigger to null, it carries a TranslateRequest captured at construction and passes it to
 * each instance that create makes.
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
import app.util2.TranslateRequest;

public final class SaveTranslationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextTransActivity activity;
    public final TranslateRequest translation;

    @Override // app.coroutines.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation2) {
        // The argument order is translation first, then activity, matching the constructor rather
        // than the order of the fields.
        return new SaveTranslationCoroutine(this.translation, this.activity, continuation2);
    }

    @Override // app.coroutines.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        TextTransActivity textTransActivity = this.activity;
        // The toast comes before the trigger update, the reverse of the order in
        // ClearTextCoroutine.
        ToastUtils.showIn(textTransActivity, 2131821035);
        textTransActivity.resultTrigger.setValue(this.translation);
        return Unit.INSTANCE;
    }

    public SaveTranslationCoroutine(TranslateRequest translateRequest, TextTransActivity textTransActivity, Continuation continuation2) {
        super(2, continuation2);
        this.activity = textTransActivity;
        this.translation = translateRequest;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveTranslationCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
