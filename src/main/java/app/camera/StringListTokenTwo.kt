/*
 * Gson TypeToken subclass capturing the LinkedList<String> type for deserialization.
 */
package app.camera

import java.util.LinkedList
import com.google.gson.reflect.TypeToken as a_2

class StringListTokenTwo : a_2<LinkedList<String>>()
