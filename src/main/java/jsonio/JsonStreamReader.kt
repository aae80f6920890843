package jsonio

import com.google.gson.stream.JsonReader
import java.io.Reader

/** Gson's JsonReader with its leniency as a property and the next token as a number (the token's ordinal + 1; 10 = end of document). */
class JsonStreamReader(reader: Reader) : JsonReader(reader) {
    @get:JvmName("lenientValue")
    @set:JvmName("lenientValue")
    var lenient: Boolean
        get() = isLenient
        set(value) {
            isLenient = value
        }

    fun peekToken(): Int = peek().ordinal + 1
}
