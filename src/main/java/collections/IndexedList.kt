package collections

/** A read-only list walked by index (app.view.util.IndexedIterator, kind 1). */
typealias IndexedList<T> = List<T>
