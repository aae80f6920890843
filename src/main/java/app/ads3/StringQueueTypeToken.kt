/*
 * Gson type token that captures LinkedList of String, letting stored JSON be read back as that
 * type.
 */
package app.ads3

import java.util.LinkedList
import com.google.gson.reflect.TypeToken as a_2

class StringQueueTypeToken : a_2<LinkedList<String>>()
