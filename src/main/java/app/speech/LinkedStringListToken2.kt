/*
 * Gson TypeToken that captures LinkedList<String>, keeping the generic element type available to
 * deserialization.
 */
package app.speech

import java.util.LinkedList
import com.google.gson.reflect.TypeToken as a_2

class LinkedStringListToken2 : a_2<LinkedList<String>>()
