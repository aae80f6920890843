/*
 * Watches the input field of TextTransActivity to keep its icons, history list and result areas in
 * step with whether any text is typed, and to cap the input at 500 characters. Layout changes are
 * made only while the activity state is AdCacheLoadTask.INPUT. When onTextChanged trims overlong
 * text, the replacement setText runs while this watcher is detached, so it does not re-enter these
 * callbacks.
 */
package app.speech;

import android.text.Editable;
import android.text.TextWatcher;

import com.ai.language.open.translate.ui.trans.TextTransActivity;

import app.translate.ToastUtils;

public final class InputTextWatcher implements TextWatcher {
    /**
     * Time in milliseconds of the last length warning; it starts at 0, so the first overflow
     * always warns.
     */
    public long lastToastTime;
    public final TextTransActivity activity;

    public InputTextWatcher(TextTransActivity textTransActivity) {
        this.activity = textTransActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        if (editable == null) {
            return;
        }
        TextTransActivity textTransActivity = this.activity;
        // Outside the INPUT state the views are left as they are.
        if (textTransActivity.state != AdCacheLoadTask.INPUT) {
            return;
        }
        // Empty input hides the four action icons (8 is GONE) and shows history; showResultArea
        // decides whether the search icon or the overlay frame is the one shown.
        boolean z = editable.length() == 0;
        if (z) {
            TextTransActivity.getBinding(textTransActivity).iconHelp.setVisibility(8);
            TextTransActivity.getBinding(textTransActivity).iconSwap.setVisibility(8);
            TextTransActivity.getBinding(textTransActivity).iconMic.setVisibility(8);
            TextTransActivity.getBinding(textTransActivity).iconMore.setVisibility(8);
            textTransActivity.setHistoryVisible(true);
            if (textTransActivity.showResultArea) {
                TextTransActivity.getBinding(textTransActivity).iconSearch.setVisibility(0);
                TextTransActivity.getBinding(textTransActivity).overlayFrame.setVisibility(8);
            } else {
                TextTransActivity.getBinding(textTransActivity).iconSearch.setVisibility(8);
                TextTransActivity.getBinding(textTransActivity).overlayFrame.setVisibility(0);
            }
            TextTransActivity.getBinding(textTransActivity).subtitleText.setVisibility(8);
            TextTransActivity.getBinding(textTransActivity).statusText.setVisibility(8);
            return;
        }
        // Non-empty input hides search and overlay, shows subtitleText when showResultArea is set
        // or statusText otherwise, shows the four action icons (0 is VISIBLE) and hides history.
        TextTransActivity.getBinding(textTransActivity).iconSearch.setVisibility(8);
        TextTransActivity.getBinding(textTransActivity).overlayFrame.setVisibility(8);
        if (textTransActivity.showResultArea) {
            TextTransActivity.getBinding(textTransActivity).subtitleText.setVisibility(0);
            TextTransActivity.getBinding(textTransActivity).statusText.setVisibility(8);
        } else {
            TextTransActivity.getBinding(textTransActivity).subtitleText.setVisibility(8);
            TextTransActivity.getBinding(textTransActivity).statusText.setVisibility(0);
        }
        TextTransActivity.getBinding(textTransActivity).iconHelp.setVisibility(0);
        TextTransActivity.getBinding(textTransActivity).iconSwap.setVisibility(0);
        TextTransActivity.getBinding(textTransActivity).iconMore.setVisibility(0);
        TextTransActivity.getBinding(textTransActivity).iconMic.setVisibility(0);
        textTransActivity.setHistoryVisible(false);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Null or up to 500 characters passes untouched; 501 is the first length that gets
        // trimmed.
        if (charSequence == null || charSequence.length() <= 500) {
            return;
        }
        // Warn at most once every 5 seconds, then cut the input down to 500 characters
        if (System.currentTimeMillis() - this.lastToastTime > 5000) {
            // With a warning at t=1000, an overflow at t=6000 stays silent (5000 is not greater
            // than 5000) and one at t=6001 warns again; trimming happens every time regardless.
            this.lastToastTime = System.currentTimeMillis();
            TextTransActivity textTransActivity = this.activity;
            ToastUtils.showIn(textTransActivity, 2131821102);
        }
        // Detached around setText because setting text would fire this watcher again;
        // setSelection(500) puts the cursor at the end of the trimmed text.
        TextTransActivity.getBinding(this.activity).inputEditText.removeTextChangedListener(this);
        TextTransActivity.getBinding(this.activity).inputEditText.setText(charSequence.subSequence(0, 500));
        TextTransActivity.getBinding(this.activity).inputEditText.setSelection(500);
        TextTransActivity.getBinding(this.activity).inputEditText.addTextChangedListener(this);
    }
}
