package app.platform

import android.content.Context

/** Reads one version value of the app or platform from a context. */
interface VersionExtractor {
    fun extract(context: Context): String
}
