/*
 * Holds one dictionary lookup result mapped by Gson from the JSON keys word, phonetic, phonetics,
 * origin and meanings; a field stays null when its key is absent.
 */
package app.translate

import com.google.gson.annotations.SerializedName

class DictionaryEntry {

    @SerializedName("word")
    private var word: String? = null

    @SerializedName("phonetic")
    private var phonetic: String? = null

    @SerializedName("phonetics")
    private var phoneticList: ArrayList<SpeechResult>? = null

    @SerializedName("origin")
    private var origin: String? = null

    @SerializedName("meanings")
    private var meanings: ArrayList<WordMeaning>? = null
}
