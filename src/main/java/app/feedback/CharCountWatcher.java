/*
 * Listens to edits on a text field and, once each change has been applied, passes it on to the
 * held ReportActivity. Only afterTextChanged does any work, and the other two hooks are left
 * empty.
 */
package app.feedback;

import android.text.Editable;
import android.text.TextWatcher;

import com.ai.language.open.translate.ui.feedback.ReportActivity;

public final class CharCountWatcher implements TextWatcher {
    public final int kind;
    public final ReportActivity activity;

    public CharCountWatcher(ReportActivity reportActivity, int value) {
        super();
        this.kind = value;
        this.activity = reportActivity;

    }

    // Kind 0 only refreshes the submit state; other kinds also update the character counter.
    @Override
    public final void afterTextChanged(Editable editable) {
        int intValue = this.kind;
        ReportActivity reportActivity = this.activity;
        switch (intValue) {
            case 0:
                reportActivity.updateSubmitState();
                return;
            default:
                // A null Editable counts as zero characters, so the footer then reads 0/500.
                if (editable != null) {
                    intValue = editable.length();
                } else {
                    intValue = 0;
                }
                // The 500 is only shown in the label. Nothing here truncates or rejects longer
                // text, and the submit state is refreshed after the label changes.
                reportActivity.getBinding().footerText.setText(intValue + "/500");
                reportActivity.updateSubmitState();
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }
}
