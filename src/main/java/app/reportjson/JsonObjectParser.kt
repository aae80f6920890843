package app.reportjson

import android.util.JsonReader

/** Reads one value of a report from JSON. */
interface JsonObjectParser {
    fun readJson(reader: JsonReader): Any?
}
