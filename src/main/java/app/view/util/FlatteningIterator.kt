package app.view.util

import androidx.activity.n0_2
import sequences.TreeSequence

/**
 * Mode 0 walks nested iterators depth-first, mode 1 flattens a [TreeSequence].
 */
class FlatteningIterator : Iterator<Any?> {
	
	/**
	 *
	 * Source iterator.
	 */
	private var iterator: Iterator<*>
	
	/**
	 *
	 * Child function in mode 0, current inner iterator in mode 1.
	 */
	private var current: Any? = null
	
	/**
	 *
	 * Stack of saved iterators in mode 0, source sequence in mode 1.
	 */
	private val source: Any?
	
	private val kind: Int
	
	/**
	 * In mode 0, current holds the function that next() applies to each element to get its child
	 * iterator. source is the stack of parent iterators.
	 */
	constructor(iterator: Iterator<*>) {
		kind = 0
		this.current = n0_2.v
		this.source = mutableListOf<Iterator<*>>()
		this.iterator = iterator
	}
	
	constructor(sequence: TreeSequence<*>) {
		
		kind = 1
		this.source = sequence
		this.iterator = sequence.sequence.iterator()
		
	}
	
	override fun hasNext(): Boolean {
		
		// Mode 0 only asks the current iterator. This works because next() has already climbed
		// back to a parent that still has elements.
		return if (kind == 0)
			iterator.hasNext()
		else
			findNextIterator()
	}
	
	/**
	 * Skips elements whose child iterator is empty. On true, current is non-null and has a next
	 * element.
	 */
	fun findNextIterator(): Boolean {
		
		val currIt = current as Iterator<*>?
		if (currIt != null && !currIt.hasNext())
			current = null
		
		while (current == null) {
			if (!iterator.hasNext()) {
				return false
			} else {
				val element = iterator.next()
				
				@Suppress("UNCHECKED_CAST")
				val nextIterator = (source as TreeSequence<Any?>).childIterator((source as TreeSequence<Any?>).transform(element)) as Iterator<*>
				if (nextIterator.hasNext())
					this.current = nextIterator
			}
		}
		
		return true
	}
	
	override fun next(): Any? {
		
		return when (kind) {
			0        -> {
				val element = iterator.next()
				
				@Suppress("UNCHECKED_CAST")
				val next = (current as ((Any?) -> Any?)).invoke(element) as Iterator<*>?
				@Suppress("UNCHECKED_CAST")
				val deque = source as MutableList<Any?>
				when {
					// the element has a non-empty child iterator: descend into it
					next != null && next.hasNext() -> {
						// The parent is saved before descending, so an element is returned before
						// its children (pre-order).
						deque.add(iterator)
						iterator = next
					}
					// the current iterator is exhausted: resume the saved ones
					!iterator.hasNext()     -> {
						// Pops saved iterators until one has elements. If the stack empties,
						// iterator stays exhausted and hasNext() is false.
						while (true) {
							val iter = if (deque.isNotEmpty()) deque.last() as Iterator<*> else break
							iterator = iter
							val last = deque.lastIndex
							if (deque.isEmpty())
								throw NoSuchElementException("List is empty.")
							deque.removeAt(last)
							if (iterator.hasNext()) break
						}
					}
				}
				
				element
			}
			else     -> {
				if (!findNextIterator()) throw NoSuchElementException()
				
				(current as Iterator<*>).next()
				
			}
		}
	}
}
