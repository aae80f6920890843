/*
 * A coroutine body that looks up a saved translation for the text currently in the activity's
 * input field, using the activity's effective source and target languages, and publishes the
 * result through resultTrigger. The lookup goes to the history DAO of the TranslateDB singleton
 * and runs inside invokeSuspend without suspending. It uses postValue, unlike ClearTextCoroutine
 * and SaveTranslationCoroutine, which call setValue on the same trigger.
 */
package app.speech;

import com.ai.language.open.translate.db.TranslateDB;
import com.ai.language.open.translate.ui.trans.TextTransActivity;

import app.util2.TranslateDao;
import app.util2.TranslateRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadHistoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextTransActivity activity;

    @Override // app.coroutines.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation2) {
        return new LoadHistoryCoroutine(this.activity, continuation2);
    }

    @Override // app.coroutines.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        TranslateDao dao = TranslateDB.getInstance().getHistoryDao();
        // The input text and both languages are read when the body runs, not when the coroutine is
        // created; whatever find returns is posted unchanged.
        TranslateRequest request = dao.find(TextTransActivity.getBinding(this.activity).inputEditText.getText().toString(), this.activity.effectiveFromLang(), this.activity.effectiveToLang());
        this.activity.resultTrigger.postValue(request);
        return Unit.INSTANCE;
    }

    public LoadHistoryCoroutine(TextTransActivity textTransActivity, Continuation continuation2) {
        super(2, continuation2);
        this.activity = textTransActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadHistoryCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
