/*
 * Body for convert: the text to translate as content, the source language as original, the target
 * language as goal, and an engine number.
 */
package app.data2

import com.google.gson.annotations.SerializedName

class TranslateRequest(askContent: String, from: String, to: String, engine: Int) {
    @SerializedName(value = "content")
    private var content: String
    @SerializedName(value = "original")
    private var original: String
    @SerializedName(value = "goal")
    private var goal: String
    @SerializedName(value = "engine")
    private var engine: Int

    init {
        this.content = askContent
        this.original = from
        this.goal = to
        this.engine = engine
    }
}
