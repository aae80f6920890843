package app.language2

/**
 * When androidLocal is empty, uploadLocal becomes the Locale language and country is ignored.
 */
data class LanguageModel(
    val uploadLocal: String,
    val displayName: String,
    val androidLocal: String = "",
    val country: String = ""
)
