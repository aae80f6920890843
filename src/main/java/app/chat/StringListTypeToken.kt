/*
 * Gives Gson the generic type LinkedList of String for deserializing.
 */
package app.chat

import com.google.gson.reflect.TypeToken
import java.util.LinkedList

class StringListTypeToken : TypeToken<LinkedList<String>>()
