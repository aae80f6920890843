package corekt

/** Iterates the elements of an array in order. */
class ArrayIterator(private val array: Array<Any?>) : Iterator<Any?> {
    private var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun next(): Any? {
        if (index >= array.size) throw NoSuchElementException()
        return array[index++]
    }
}
