/*
 * Captures ArrayList<String> as a full generic type for Gson deserialization.
 */
package app.translate

import com.google.gson.reflect.TypeToken as ParameterizedTypeRef

class StringListTypeToken : ParameterizedTypeRef<ArrayList<String>>()
