/*
 * A text-to-speech progress listener that records in TextTransActivity.playingText which text is
 * being spoken, on top of the animation handling in SpeechProgressListener. onStart copies the
 * string held in the shared Ref.ObjectRef into playingText; onDone and onError reset it to the
 * empty string. Each callback then defers to the superclass, and both kind branches do the same
 * work.
 */
package app.speech;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import com.ai.language.open.translate.ui.trans.TextTransActivity;

import app.translate.SpeechProgressListener;
import kotlin.jvm.internal.Ref;

public final class ProgressUtteranceListener extends SpeechProgressListener {

    public final int kind;
    public final TextTransActivity activity2;
    public final Ref.ObjectRef state;

    public ProgressUtteranceListener(TextTransActivity textTransActivity, Ref.ObjectRef imageResult, Drawable drawable, int i) {
        // Only an AnimationDrawable is passed up; any other drawable, or null, becomes null for
        // the superclass.
        super(textTransActivity, drawable instanceof AnimationDrawable ? (AnimationDrawable) drawable : null);
        this.kind = i;
        this.activity2 = textTransActivity;
        this.state = imageResult;
    }

    @Override // app.translate.SpeechProgressListener, android.speech.tts.UtteranceProgressListener
    public final void onDone(String s) {
        switch (this.kind) {
            case 0:
                this.activity2.playingText = "";
                super.onDone(s);
                return;
            default:
                this.activity2.playingText = "";
                super.onDone(s);
                return;
        }
    }

    @Override // app.translate.SpeechProgressListener, android.speech.tts.UtteranceProgressListener
    public final void onError(String s) {
        switch (this.kind) {
            case 0:
                this.activity2.playingText = "";
                super.onError(s);
                return;
            default:
                this.activity2.playingText = "";
                super.onError(s);
                return;
        }
    }

    @Override // app.translate.SpeechProgressListener, android.speech.tts.UtteranceProgressListener
    public final void onStart(String s) {
        switch (this.kind) {
            case 0:
                // The Ref is read when speech starts, so its element must hold a String or null by
                // then; any other type throws ClassCastException.
                this.activity2.playingText = (String) this.state.element;
                super.onStart(s);
                return;
            default:
                this.activity2.playingText = (String) this.state.element;
                super.onStart(s);
                return;
        }
    }
}
