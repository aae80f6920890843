/*
 * Holds one speech language: its identifier, display title, speech locale, resource index, and a
 * mutable position and subtitle.
 */
package app.translate

class SpeechLanguage(
    val resourceIndex: Int,
    var position: Int,
    val identifier: String,
    val title: String,
    val speakLocale: String
) {
    /**
     * Takes the id first and sets position to 0.
     */
    constructor(id: String, name: String, resourceIndex: Int, speakLocale: String) : this(resourceIndex, 0, id, name, speakLocale)
    var subtitle: String? = null
}
