/*
 * All three accessors return the one Gson created when the object loads.
 */
package app.json

import com.google.gson.Gson

/** The app's shared Gson. */
object JsonCodec {
    private val gson = Gson()

    @JvmStatic
    fun instance(): Gson = gson

    @JvmStatic
    fun get(): Gson = gson

    @JvmStatic
    fun gson(): Gson = gson
}
