package callback

import app.chat.ChatViewModel

/** A tap on a link in a message; kind 4: the chat's upgrade link (the chat screen opens the paywall). */
class SpanClickAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> (target as ChatViewModel).canSpeakState.value = Unit
        }
    }
}
