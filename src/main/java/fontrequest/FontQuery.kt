package fontrequest

import androidx.core.provider.FontRequest

/** A downloadable-font request (androidx.core's FontRequest). */
typealias FontQuery = FontRequest

/** The request in the order DelegatingHolder.buildFontRequest gives it: authority, certificates, package, query. */
fun FontQuery(authority: String?, certificates: List<List<ByteArray>>, packageName: String?, query: String): FontQuery =
    FontRequest(authority!!, packageName!!, query, certificates)
