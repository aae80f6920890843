/*
 * Coroutine body that applies the result of a report submission to the activity. It first closes
 * the dialog held in imagePicker, if there is one. On success it shows one toast and finishes the
 * activity. On failure it shows another toast and re-enables the submit view. invoke makes a fresh
 * copy through create, with the same activity and flag, and runs it at once. The body never
 * suspends, so it completes in a single call.
 */
package app.feedback;

import com.ai.language.open.translate.ui.feedback.ReportActivity;

import app.dialog.BaseVbDialog;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.translate.ToastUtils;

public final class ReportResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReportActivity activity;
    public final boolean success;

    public ReportResultHandler(ReportActivity reportActivity, boolean value, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = reportActivity;
        this.success = value;

    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ReportResultHandler) create((CoroutineScope) object, (kotlin.coroutines.Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation2) {
        return new ReportResultHandler(ReportResultHandler.this.activity, ReportResultHandler.this.success, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Per the Kotlin coroutine convention, this rethrows when the resumed result holds a
        // failure, before any UI is touched.
        ResultKt.throwOnFailure(object);
        ReportActivity reportActivity = ReportResultHandler.this.activity;
        BaseVbDialog dialog = reportActivity.imagePicker;
        // The field is null when no dialog is held, so the dismiss is guarded.
        if (dialog != null) {
            dialog.dismiss();
        }
        boolean succeeded = ReportResultHandler.this.success;
        if (succeeded) {
            ToastUtils.show(reportActivity, 2131821076);
            reportActivity.finish();
        } else {
            ToastUtils.show(reportActivity, 2131821074);
            // Re-enabling the submit view allows another attempt. On success the activity is
            // finished instead, so nothing needs re-enabling.
            reportActivity.getBinding().tvSubmit.setEnabled(true);
        }
        return Unit.INSTANCE;
    }
}
