/*
 * Pairs a piece of text with its index and a language code.
 */
package app.translate

class LanguageText(
    val index: Int,
    val text: String,
    val lang: String = ""
)
