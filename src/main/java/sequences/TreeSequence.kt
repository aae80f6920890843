package sequences

/**
 * A flattened sequence (kotlin's flatMap sequence, as app.view.util.FlatteningIterator mode 1 walks
 * it): each element of [sequence] is mapped by [transform], and [childIterator] gives the
 * elements that stand in its place.
 */
class TreeSequence<T>(
    val sequence: Sequence<T>,
    val transform: (T) -> Any?,
    val childIterator: (Any?) -> Iterator<*>
) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = app.view.util.FlatteningIterator(this)
}
