/*
 * Gson type token that captures LinkedList of String, so JSON can be read back into that type.
 */
package app.ads3

import java.util.LinkedList
import com.google.gson.reflect.TypeToken as a_2

class StringListTypeToken : a_2<LinkedList<String>>()
