/*
 * Iterates by position over a ViewGroup's children, an IndexedList or an array, with the
 * constructor's kind choosing how size and items are read. One index advances on each next call,
 * and only the ViewGroup kind supports remove.
 */
package app.view.util

import android.view.ViewGroup
import collections.IndexedList

class IndexedIterator : MutableIterator<Any?> {
	
	constructor(parent: Any?, forParent: Int) {
		this.kind = forParent
		this.source = parent
	}

	var index = 0
	/**
	 *
	 * Source: a ViewGroup, an IndexedList or an array.
	 */
	private val source: Any?
	
	private val kind: Int
	
	
	constructor(array: Array<Any?>) {
		
		kind = 2
		this.source = array
		
	}
	
	
	
	override fun hasNext(): Boolean {
		
		return when (kind) {
			0       -> index < (source as ViewGroup).childCount
			1       -> index < (source as IndexedList<Any?>).size
			else    -> index < (source as Array<Any?>).size
		}
	}
	
	
	
	override fun next(): Any? {
		return when (kind) {
			0       -> (source as ViewGroup)?.getChildAt(index++)?: throw IndexOutOfBoundsException()
			1       -> {
				if (!hasNext()) throw NoSuchElementException()
				(source as IndexedList<*>).get(index++)
			
			}
			else    -> try {
				(source as Array<Any?>)[index++]
			} catch (e: ArrayIndexOutOfBoundsException) {
				// Undoes the increment so the index stays at the array size after a failed read.
				index--
				throw NoSuchElementException(e.message)
			}
		}
	}
	
	override fun remove() {
		
		when (kind) {
			// Removes the child just returned and steps back so the shifted next child is not
			// skipped.
			0        -> (source as ViewGroup).removeViewAt(--index)
			else    -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
		}
	}
	
	
}
