/*
 * Drives an optional speaking animation from TextToSpeech progress. The animation starts when an
 * utterance starts, and it stops and rewinds to the first frame when the utterance stops,
 * completes or fails.
 */
package app.translate

import android.graphics.drawable.AnimationDrawable
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import androidx.fragment.app.FragmentActivity
import app.speech.ConfirmDialogFragment

open class SpeechProgressListener(
    private val context: FragmentActivity,
    private val animation: AnimationDrawable?
) : UtteranceProgressListener() {

    /**
     * When set, onDone detaches this listener from the engine, so later utterances get no progress
     * events unless it is registered again.
     */
    var tts: TextToSpeech? = null

    override fun onStart(utteranceId: String?) {
        animation?.start()
    }

    final override fun onStop(utteranceId: String?, interrupted: Boolean) {
        animation?.apply {
            stop()
            // selectDrawable(0) puts the first frame back, so the animation rests at its starting
            // image.
            selectDrawable(0)
        }
    }

    override fun onDone(utteranceId: String?) {
        animation?.apply {
            stop()
            selectDrawable(0)
        }
        tts?.setOnUtteranceProgressListener(null)
    }

    override fun onError(utteranceId: String?) {
        try {
            // An exception from showing the dialog skips the animation stop below, because both
            // steps share one try block.
            ConfirmDialogFragment().showDialog(context.supportFragmentManager)
            animation?.apply {
                stop()
                selectDrawable(0)
            }
        } catch (e: Throwable) {
        }
    }
}
