package app.packaging

import java.io.ByteArrayInputStream
import java.io.InputStream

/** A stored part of an office document package: its name and bytes. */
class PartSource(@JvmField val name: String, private val bytes: ByteArray) {
    fun content(): InputStream = ByteArrayInputStream(bytes)
}
