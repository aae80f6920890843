/*
 * Turns a JsonReader's stream into plain Kotlin values. parseArray walks one JSON array and hands
 * each element to the caller's JsonObjectParser. parseObject, parseEntry and parseRecord all read
 * the next value through one recursive reader, which builds insertion-ordered maps and lists.
 */
package app.reportjson

import android.util.JsonReader
import android.util.JsonToken

/** Reads the parts of a stored report from JSON: arrays with a given element reader, other values as plain maps, lists and scalars. */
object ReportJsonTransform {

    @JvmStatic
    fun parseArray(reader: JsonReader, parser: JsonObjectParser): List<Any?> {
        val items = ArrayList<Any?>()
        reader.beginArray()
        while (reader.hasNext()) {
            // The parser must consume exactly one element per call, or the loop falls out of step
            // with the array.
            items.add(parser.readJson(reader))
        }
        reader.endArray()
        return items
    }

    @JvmStatic
    fun parseObject(reader: JsonReader): Any? = readValue(reader)

    @JvmStatic
    fun parseEntry(reader: JsonReader): Any? = readValue(reader)

    @JvmStatic
    fun parseRecord(reader: JsonReader): Any? = readValue(reader)

    private fun readValue(reader: JsonReader): Any? = when (reader.peek()) {
        JsonToken.BEGIN_OBJECT -> {
            val map = LinkedHashMap<String, Any?>()
            reader.beginObject()
            while (reader.hasNext()) map[reader.nextName()] = readValue(reader)
            reader.endObject()
            map
        }
        JsonToken.BEGIN_ARRAY -> {
            val list = ArrayList<Any?>()
            reader.beginArray()
            while (reader.hasNext()) list.add(readValue(reader))
            reader.endArray()
            list
        }
        JsonToken.BOOLEAN -> reader.nextBoolean()
        // The number is read as text so integers keep full precision: "42" becomes Long 42, while
        // "1.5" fails toLongOrNull and becomes Double 1.5.
        JsonToken.NUMBER -> reader.nextString().let { it.toLongOrNull() ?: it.toDouble() }
        // The null token must still be consumed, or the reader would stay on it.
        JsonToken.NULL -> { reader.nextNull(); null }
        else -> reader.nextString()
    }
}
