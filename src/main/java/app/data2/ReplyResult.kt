/*
 * Data of convert: the translated reply_content and a success integer, readable only through the
 * two getters.
 */
package app.data2

import com.google.gson.annotations.SerializedName

class ReplyResult {
    @SerializedName(value = "reply_content")
    private var replyContent: String = ""
    @SerializedName(value = "success")
    private var success: Int = 0

    fun getReplyContent(): String {
        return this.replyContent
    }

    fun getSuccess(): Int {
        return this.success
    }
}
