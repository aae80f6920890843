package app.translate

import android.content.Context
import android.content.ContextWrapper

/** The first context in this context's wrapper chain (itself first) that predicate accepts, or null. */
fun Context.findContext(predicate: (Context) -> Boolean): Context? {
    var current: Context? = this
    while (current != null) {
        if (predicate(current)) return current
        current = (current as? ContextWrapper)?.baseContext
    }
    return null
}
