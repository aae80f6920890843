package app.data2

import com.google.gson.annotations.SerializedName

/**
 * When built in code, only the reply text is set: token is empty and both reach counts are 0.
 */
class ChatReply(answerContent: String) {
    @SerializedName(value = "reply_content")
    private var replyContent: String
    @SerializedName(value = "token")
    private var token: String = ""
    @SerializedName(value = "reach_free")
    private var reachFree: Int = 0
    @SerializedName(value = "reach_limit")
    private var reachLimit: Int = 0

    init {
        this.replyContent = answerContent
    }

    fun getReachFree(): Int {
        return this.reachFree
    }

    fun getReachLimit(): Int {
        return this.reachLimit
    }

    fun getReplyContent(): String {
        return this.replyContent
    }

    fun getToken(): String {
        return this.token
    }
}
