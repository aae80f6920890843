package app.language2

/**
 * When androidLocal is empty, uploadLocal becomes the Locale language and country is ignored.
 */
data class LanguageModel(
    val uploadLocal: String,
    val displayName: String,
    val androidLocal: String = "",
    val country: String = ""
) {
    /**
     * The form LanguageMap calls with a mask of the parameters left at their defaults (4:
     * androidLocal, 8: country).
     */
    constructor(uploadLocal: String, displayName: String, androidLocal: String?, defaults: Int) :
        this(uploadLocal, displayName, if (defaults and 4 != 0) "" else androidLocal ?: "", "")
}
