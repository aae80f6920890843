/*
 * A no-argument callable whose `kind` picks what it does with the result of `function`. Kind 0
 * returns a `File` and requires the `preferences_pb` extension. Kinds 1 to 4 only run the function
 * and return `Unit`. Kind 5 unwraps a wrapped type, kind 6 turns an iterable into a set, and any
 * other kind casts the result to a list.
 */
package prefs

import java.io.File
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.reflect.jvm.internal.impl.types.KotlinType as ValueNode
import kotlin.reflect.jvm.internal.impl.types.WrappedType as WrappedNode

class PreferencesFileProducer(
    val function: (() -> Any?)?,
    val kind: Int
) : () -> Any? {

    // Kinds 1 to 4 only run the wrapped function; kinds 2 and 4 allow it to be absent.
    fun runAction() {
        when (kind) {
            1 -> function!!.invoke()
            2 -> function?.invoke()
            3 -> function!!.invoke()
            else -> function?.invoke()
        }
    }

    override fun invoke(): Any? = when (kind) {
        0 -> (function!!.invoke() as File).also { file ->
            val extension = file.extension
            // For example, `settings.preferences_pb` passes, while `settings.pb` or a file with no
            // extension throws `IllegalStateException`.
            if (extension != "preferences_pb") {
                throw IllegalStateException(
                    "File extension for file: $file does not match required extension" +
                        " for Preferences file: preferences_pb"
                )
            }
        }
        1, 2, 3, 4 -> {
            runAction()
            Unit
        }
        5 -> {
            val value = function!!.invoke() as ValueNode
            // A `WrappedNode` is replaced by its unwrapped type; any other value is returned as it
            // is.
            if (value is WrappedNode) value.unwrap() else value
        }
        6 -> (function!!.invoke() as Iterable<*>).toSet()
        else -> try {
            function!!.invoke() as List<*>
        } catch (e: SSLPeerUnverifiedException) {
            emptyList<Any?>()
        }
    }
}
