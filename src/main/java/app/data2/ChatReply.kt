/*
 * Reply to chatRobot and chatRobotTips: the answer text, a token, and the reach_free and
 * reach_limit counters, all filled by Gson from the JSON keys.
 */
package app.data2

import com.google.gson.annotations.SerializedName

class ChatReply(answerContent: String) {
    @SerializedName(value = "reply_content")
    var replyContent: String
    @SerializedName(value = "token")
    var token: String = ""
    @SerializedName(value = "reach_free")
    var reachFree: Int = 0
    @SerializedName(value = "reach_limit")
    var reachLimit: Int = 0

    init {
        this.replyContent = answerContent
    }
}
