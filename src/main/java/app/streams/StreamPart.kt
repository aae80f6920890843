package app.streams

import app.docparts.DocumentPart
import java.io.InputStream

/** A part read straight from a stream, from [offset] on. */
class StreamPart(@JvmField val stream: InputStream?, @JvmField val offset: Int) : DocumentPart()
