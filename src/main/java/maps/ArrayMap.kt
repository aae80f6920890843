package maps

/**
 * An array-backed map as app.view.util.ViewTagIterator walks it: slot i holds keys[i] / values[i]
 * with hash hashes[i] (a negative hash marks a slot to skip); modCount counts structural changes;
 * prepare() makes the arrays this map's own before a change.
 */
class ArrayMap<K, V> : java.io.Serializable {
    @JvmField var hashes = IntArray(0)
    private var keys = arrayOfNulls<Any?>(0)
    private var values = arrayOfNulls<Any?>(0)
    @JvmField var modCount = 0

    val size: Int get() = hashes.size

    fun prepare() {
        hashes = hashes.copyOf()
        keys = keys.copyOf()
        values = values.copyOf()
    }

    fun removeAt(index: Int) {
        hashes = hashes.filterIndexed { i, _ -> i != index }.toIntArray()
        keys = keys.filterIndexed { i, _ -> i != index }.toTypedArray()
        values = values.filterIndexed { i, _ -> i != index }.toTypedArray()
        modCount++
    }
}
