/*
 * Gson TypeToken that captures LinkedList<String>, so the element type survives erasure for
 * deserialization.
 */
package app.speech

import java.util.LinkedList
import com.google.gson.reflect.TypeToken as a_2

class LinkedStringListToken : a_2<LinkedList<String>>()
