/*
 * Routes a click to one of three speech-dialog actions chosen by kind when the handler is built,
 * and serves directly as a (View) -> Unit listener through invoke. Kind 0 starts listening again
 * with the owner's intent, kind 1 dismisses the dialog allowing state loss, and any other kind
 * stops listening.
 */
package app.speech

import android.view.View
import app.ui.binding.SpreadViewBinding

class SpeechClickHandler(
    private val owner: SpeechToTextDialog,
    private val kind: Int
) : (View) -> Unit {
    fun handleClick(view: View) {
        when (kind) {
            0 -> {
                val recognizer = owner.speechRecognizer
                recognizer.startListening(owner.listeningIntent)
            }
            1 -> {
                owner.dismissAllowingStateLoss()
            }
            else -> {
                // The binding must be non-null and a SpreadViewBinding, or this throws.
                val binding = owner.binding!!
                val spreadView = (binding as SpreadViewBinding).spreadView
                val visibility = spreadView.visibility
                // Only stop while the listening animation is shown
                if (visibility == View.VISIBLE) {
                    owner.speechRecognizer.stopListening()
                }
            }
        }
    }
    
    override fun invoke(view: View) {
        handleClick(view)
    }
}
