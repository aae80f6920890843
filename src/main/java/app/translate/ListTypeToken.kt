/*
 * Captures the full generic type List<*> so Gson can deserialize into it.
 */
package app.translate

import com.google.gson.reflect.TypeToken as ParameterizedTypeRef

class ListTypeToken : ParameterizedTypeRef<List<*>>()
