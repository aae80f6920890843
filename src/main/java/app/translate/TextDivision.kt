/*
 * Holds source text with division positions and paragraph indices, plus result text and
 * LanguageText items that are set after construction.
 */
package app.translate

class TextDivision(
    val text: String,
    val divide: ArrayList<Int>,
    val paraIndex: ArrayList<Int>
) {
    var resultText: String = ""
    var items: List<LanguageText>? = null
}
