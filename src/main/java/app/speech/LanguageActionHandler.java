/*
 * Adapts TextTransActivity to the AccessibilityDelegateWrapper callbacks, with kind picking the
 * activity action. refreshLanguageView and updateLanguageView behave the same: unless the shared
 * Ref.BooleanRef holds true, kind 0 calls TextTransActivity.resetInput and any other kind calls
 * handleClearClick. resetLanguageView has no effect in either branch. The flag is read on each
 * call, so whoever owns the Ref can block the action by setting it to true before the callback
 * fires.
 */
package app.speech;

import com.ai.language.open.translate.ui.trans.TextTransActivity;

import app.startup.AccessibilityDelegateWrapper;
import kotlin.jvm.internal.Ref;

public final class LanguageActionHandler implements AccessibilityDelegateWrapper {

    public final int kind;
    public final TextTransActivity activity;
    /**
     * Shared flag box: true blocks both actions, false lets them run; it is only read here, never
     * written.
     */
    public final Ref.BooleanRef state;

    public LanguageActionHandler(TextTransActivity textTransActivity, Ref.BooleanRef adState, int i) {
        this.kind = i;
        this.activity = textTransActivity;
        this.state = adState;
    }

    @Override // app.startup.AccessibilityDelegateWrapper
    public final void refreshLanguageView() {
        // Any kind other than 0 falls to the default branch, so kinds 1, 2 and so on all behave
        // alike.
        switch (this.kind) {
            case 0:
                Ref.BooleanRef adState = this.state;
                if (!adState.element) {
                    TextTransActivity textTransActivity = this.activity;
                    int i = TextTransActivity.initialIndex;
                    TextTransActivity.resetInput(textTransActivity);
                }
                return;
            default:
                Ref.BooleanRef adState2 = this.state;
                if (!adState2.element) {
                    TextTransActivity textTransActivity2 = this.activity;
                    int i2 = TextTransActivity.initialIndex;
                    TextTransActivity.handleClearClick(textTransActivity2);
                }
                return;
        }
    }

    @Override // app.startup.AccessibilityDelegateWrapper
    public final void resetLanguageView() {
        switch (this.kind) {
            case 0:
                TextTransActivity textTransActivity = this.activity;
                int i = TextTransActivity.initialIndex;
                return;
            default:
                TextTransActivity textTransActivity2 = this.activity;
                int i2 = TextTransActivity.initialIndex;
                return;
        }
    }

    @Override // app.startup.AccessibilityDelegateWrapper
    public final void updateLanguageView() {
        switch (this.kind) {
            case 0:
                Ref.BooleanRef adState = this.state;
                if (!adState.element) {
                    TextTransActivity textTransActivity = this.activity;
                    int i = TextTransActivity.initialIndex;
                    TextTransActivity.resetInput(textTransActivity);
                }
                return;
            default:
                Ref.BooleanRef adState2 = this.state;
                if (!adState2.element) {
                    TextTransActivity textTransActivity2 = this.activity;
                    int i2 = TextTransActivity.initialIndex;
                    TextTransActivity.handleClearClick(textTransActivity2);
                }
                return;
        }
    }
}
