// A stand-in for CameraX's mutable options bundle, not the real SDK: options by key; retrieving a
// missing one throws IllegalArgumentException as CameraX's does.
package configstore

class MutableConfig private constructor() {
    private val options = LinkedHashMap<String, Any?>()

    fun retrieveOption(key: String): Any? {
        if (!options.containsKey(key)) throw IllegalArgumentException("Option does not exist: $key")
        return options[key]
    }

    fun insertOption(key: String, value: Any?) {
        options[key] = value
    }

    companion object {
        @JvmStatic
        fun create(): MutableConfig = MutableConfig()
    }
}
