package util

/** A mutable map from alternating keys and values: create("a", 1, "b", 2) is {a=1, b=2}. */
object LayoutParamsFactory {
    @JvmStatic
    fun create(vararg keysAndValues: Any): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        var i = 0
        while (i + 1 < keysAndValues.size) {
            map[keysAndValues[i] as String] = keysAndValues[i + 1]
            i += 2
        }
        return map
    }
}
