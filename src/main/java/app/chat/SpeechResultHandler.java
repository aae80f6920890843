/*
 * Function reference that forwards a recognized speech string to an activity's onSpeechResult
 * handler. The kind code chooses between ChatMateActivity and ConversationActivity.
 */
package app.chat;

import com.ai.language.open.translate.ui.conversation.ChatMateActivity;
import com.ai.language.open.translate.ui.conversation.ConversationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpeechResultHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {

    public final int kind;

    public SpeechResultHandler(Object obj, int kind) {
        // kind 1 records ConversationActivity as the owner class; every other value records
        // ChatMateActivity.
        super(1, obj, kind != 1 ? ChatMateActivity.class : ConversationActivity.class, "onSpeechResult", "onSpeechResult(Ljava/lang/String;)V", 0);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument throws ClassCastException before any handler runs.
        String str = (String) obj;
        Object receiver = this.receiver;
        switch (this.kind) {
            case 0:
                ChatMateActivity.handleSpeechResult((ChatMateActivity) receiver, str);
                return Unit.INSTANCE;
            default:
                ConversationActivity.handleSpeechResult((ConversationActivity) receiver, str);
                return Unit.INSTANCE;
        }
    }
}
