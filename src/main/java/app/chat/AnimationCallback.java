/*
 * Turns a one-argument Kotlin function call into a request for the conversation screen to play a
 * message item's audio with an animation drawable. invoke casts its argument to Boolean and passes
 * it to onResult, which forwards the captured activity, item and drawable to
 * ConversationActivity.playItemAudio.
 */
package app.chat;

import android.graphics.drawable.AnimationDrawable;

import com.ai.language.open.translate.ui.conversation.ConversationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Both type values play the item's audio with the animation and true. invoke returns Unit.INSTANCE either
 * way.
 */
public final class AnimationCallback extends kotlin.jvm.internal.Lambda implements Function1 {

    public final int type;

    public final ConversationActivity activity;

    public final ClipboardCopyItem item;

    public final AnimationDrawable animation;

    public AnimationCallback(ConversationActivity conversationActivity, ClipboardCopyItem clipboardCopyItem, AnimationDrawable animationDrawable, int type) {
        // Arity 1 matches the single parameter of Function1.
        super(1);
        this.type = type;
        this.activity = conversationActivity;
        this.item = clipboardCopyItem;
        this.animation = animationDrawable;
    }

    /**
     * The boolean is not read, so true and false produce the same call.
     */
    public final void onResult(boolean value) {
        switch (this.type) {
            case 0: {
                int requestCode = ConversationActivity.REQUEST_CODE;
                this.activity.playItemAudio(this.item, this.animation, true);
                return;
            }
            default: {
                int requestCode = ConversationActivity.REQUEST_CODE;
                this.activity.playItemAudio(this.item, this.animation, true);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                // The cast unboxes to boolean, so a null or non-Boolean argument throws before any
                // audio plays.
                onResult((Boolean) obj);
                return Unit.INSTANCE;
            default:
                onResult((Boolean) obj);
                return Unit.INSTANCE;
        }
    }
}
