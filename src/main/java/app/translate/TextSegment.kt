package app.translate

/**
 * One text piece of a document (a paragraph, a cell, a line): its text, and how its translation is
 * written back into the document.
 */
class TextSegment(
    val index: Int,
    val text: String,
    private val writeBack: (String) -> Unit,
) {
    var translation: String? = null

    /** Puts the translation in place of the original text; an untranslated piece stays as it is. */
    fun apply() {
        translation?.let(writeBack)
    }
}
