/*
 * Starts the recognizer with the owner's intent, then shows the dialog through the host activity's
 * fragment manager. If either step throws, the stack trace is printed and the owner's dismiss
 * callback runs when it is set.
 */
package app.speech

class StartListeningCoroutine(
    private val owner: SpeechToTextDialog
) {
    operator fun invoke() {
        try {
            val recognizer = owner.speechRecognizer
            val intent = owner.listeningIntent
            recognizer.startListening(intent)
            val ctx = owner.hostActivity
            val supportFragmentManager = ctx.supportFragmentManager
            owner.showDialog(supportFragmentManager)
        } catch (e: Exception) {
            e.printStackTrace()
            val dismissCallback = owner.dismissCallback
            if (dismissCallback != null) {
                dismissCallback.invoke()
            }
        }
    }
}
