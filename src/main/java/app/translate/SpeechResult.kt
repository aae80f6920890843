/*
 * Holds nullable text and audio strings that Gson fills from matching JSON fields.
 */
package app.translate

import com.google.gson.annotations.SerializedName

class SpeechResult {
    @SerializedName("text")
    private var text: String? = null

    @SerializedName("audio")
    private var audio: String? = null
}
