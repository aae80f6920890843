package app.feedback;

import com.ai.language.open.translate.ui.feedback.ReportActivity;

import app.dialog.BaseVbDialog;

import je.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import oh.b0;

import qe.h_2;

import app.translate.ToastUtils;

/**
 * Coroutine that finishes a report attempt. It closes the picker dialog, then shows a toast that
 * depends on the success flag.
 */
public final class ReportResultHandler extends h_2 implements Function2 {
    public final ReportActivity activity;
    public final boolean success;

    public ReportResultHandler(ReportActivity reportActivity, boolean value, oe.a_2 continuation) {
        super(2, continuation);
        this.activity = reportActivity;
        this.success = value;

    }

    @Override
    public final Object k(Object object, Object object2) {
        return ((ReportResultHandler) n((b0) object, (oe.a_2) object2)).r(Unit.a);
    }

    @Override
    public final oe.a_2 n(Object object, oe.a_2 continuation2) {
        // The new instance carries the same activity and success flag but is bound to the given
        // continuation.
        return new ReportResultHandler(ReportResultHandler.this.activity, ReportResultHandler.this.success, continuation2);
    }

    @Override
    public final Object r(Object object) {
        pe.a_2 coroutineSingletons = pe.a_2.COROUTINE_SUSPENDED;
        p_2.b(object);
        ReportActivity reportActivity = ReportResultHandler.this.activity;
        // imagePicker may be null. When it is set, it is dismissed on either outcome.
        BaseVbDialog dialog = reportActivity.imagePicker;
        if (dialog != null) {
            dialog.dismiss();
        }
        boolean succeeded = ReportResultHandler.this.success;
        // Success closes the activity. Failure re-enables binding.config so the form can be
        // submitted again.
        if (succeeded) {
            ToastUtils.show(reportActivity, 2131821076);
            reportActivity.finish();
        } else {
            ToastUtils.show(reportActivity, 2131821074);
            ReportActivity.getBinding(reportActivity).config.setEnabled(true);
        }
        return Unit.a;
    }
}
