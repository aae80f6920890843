/*
 * Zero-argument callback for the conversation screen whose action is fixed by a type code at
 * construction. invoke dispatches on that code: 0 hands a clear request to the activity, 1 builds
 * and returns a loading dialog, and any other code logs an analytics event and clears the
 * translate view model's messages. runAction holds the work for the codes that return Unit.
 */
package app.chat;

import com.ai.language.open.translate.ui.conversation.ConversationActivity;

import app.analytics.AnalyticsReporter;
import app.dialog.LoadingDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConversationLambda extends kotlin.jvm.internal.Lambda implements Function0 {

    public final int type;

    public final ConversationActivity activity;

    public ConversationLambda(int type, ConversationActivity conversationActivity) {
        super(0);
        this.type = type;
        this.activity = conversationActivity;
    }

    public final void runAction() {
        switch (this.type) {
            case 0: {
                int requestCode = ConversationActivity.REQUEST_CODE;
                // Code 0 leaves the clearing decision to the activity instead of clearing here.
                this.activity.onClearRequested();
                return;
            }
            default: {
                AnalyticsReporter analyticsReporter = AnalyticsReporter.INSTANCE;
                // The event is logged before the list is cleared.
                AnalyticsReporter.logEvent("AT_Conver_trans_clear", null);
                int requestCode = ConversationActivity.REQUEST_CODE;
                ((TranslateViewModel) this.activity.getViewModel()).clearMessages();
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                runAction();
                return Unit.INSTANCE;
            case 1:
                // Type 1 is the only case that returns a dialog instead of Unit.INSTANCE, and invoke
                // never calls runAction for it.
                LoadingDialog loadingDialog = new LoadingDialog(this.activity);
                loadingDialog.messageRes = 2131820643;
                return loadingDialog;
            default:
                runAction();
                return Unit.INSTANCE;
        }
    }
}
