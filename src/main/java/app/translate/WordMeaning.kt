/*
 * Gson fills these private fields by reflection from the partOfSpeech and definitions JSON keys.
 */
package app.translate

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class WordMeaning {
    @SerializedName("partOfSpeech")
    private var partOfSpeech: String? = null

    @SerializedName("definitions")
    private var definitions: ArrayList<DialogClickListener>? = null
}
