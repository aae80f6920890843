/*
 * Forwards speech recognizer callbacks to the owning dialog as numeric states: 1 ready, 2 speech
 * began, 3 final results, 4 partial results, 5 error. Final and partial results both store the
 * first non-empty match in the owner's recognizedText, so a final callback with no usable match
 * still reports the last partial text. The result callback runs before state 3 is set.
 */
package app.speech

import android.os.Bundle
import android.speech.RecognitionListener

class SpeechRecognitionListener(
    private val owner: SpeechToTextDialog
) : RecognitionListener {
    
    override fun onReadyForSpeech(params: Bundle) {
        owner.setState(1)
    }
    
    override fun onBeginningOfSpeech() {
        owner.setState(2)
    }
    
    override fun onRmsChanged(rmsdB: Float) {
        // No-op
    }
    
    override fun onBufferReceived(buffer: ByteArray) {
        val tag = owner.logTag
    }
    
    override fun onEndOfSpeech() {
        val tag = owner.logTag
    }
    
    override fun onError(error: Int) {
        val tag = owner.logTag
        // The error code is stored first, so it is already in place when setState(5) runs.
        owner.errorState = error
        owner.setState(5)
    }
    
    override fun onResults(results: Bundle) {
        val tag = owner.logTag
        // The list sits under the standard recognition results key, and only the first entry is
        // used.
        val matches = results.getStringArrayList("results_recognition")
        if (matches != null && !matches.isEmpty() && matches.get(0).length > 0) {
            val tag2 = owner.logTag
            matches.toString()
            owner.recognizedText = matches.get(0)
        }
        // The callback gets recognizedText, which a non-empty first final match replaces.
        val resultCallback = owner.resultCallback
        if (resultCallback != null) {
            resultCallback.invoke(owner.recognizedText)
        }
        owner.setState(3)
    }
    
    override fun onPartialResults(partialResults: Bundle) {
        val matches = partialResults.getStringArrayList("results_recognition")
        // Missing or empty partials leave both the text and the state unchanged.
        if (matches != null && !matches.isEmpty() && matches.get(0).length > 0) {
            val tag = owner.logTag
            matches.toString()
            owner.recognizedText = matches.get(0)
            owner.setState(4)
        }
    }
    
    override fun onEvent(eventType: Int, params: Bundle) {
        val tag = owner.logTag
    }
}
