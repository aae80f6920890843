package app.sqlite

import statements.Statement

/** A holder of the advertising id (app.adid.AdIdClient), which also takes statements to run. */
interface NativeCache {
    fun getAdId(): String?

    fun evaluate(statement: Statement)
}
