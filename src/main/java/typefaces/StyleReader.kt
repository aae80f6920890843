package typefaces

/** Reads a font entry's style (weight and italic) when the best-matching font is picked. */
interface StyleReader {
    fun getWeight(font: Any?): Int

    fun isItalic(font: Any?): Boolean
}
