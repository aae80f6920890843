package app.docparts

import app.packaging.PartSource

/** One part of an office document package, read from [source] (none for a new, empty part). */
open class DocumentPart(@JvmField val source: PartSource? = null)

/** Makes a new, empty part of one type. */
interface PartFactory {
    fun newParser(): DocumentPart
}

/** Makes a part of one type from a stored package part. */
interface PackagePartFactory {
    fun createParser(part: PartSource?): DocumentPart
}
