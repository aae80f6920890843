/*
 * Body for chatRobot and chatRobotTips, sent as content, chat_lang and token. The fields are
 * private, so outside code reads only content and can change only token.
 */
package app.data2

import com.google.gson.annotations.SerializedName

class ChatRequest(question: String, targetLang: String, token: String) {
    @SerializedName(value = "content")
    private var content: String

    @SerializedName(value = "chat_lang")
    private var chatLang: String

    @SerializedName(value = "token")
    private var token: String

    init {
        this.content = question
        this.chatLang = targetLang
        this.token = token
    }

    fun getContent(): String {
        return this.content
    }

    /**
     * Replaces only the token. content and chat_lang stay as built, so the same object can be
     * reused with a new token.
     */
    fun setToken(newToken: String) {
        token = newToken
    }
}
