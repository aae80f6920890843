/*
 * Serves two roles through shared fields. Built with a key, a Class, a flags value and an SDK
 * level, it reads and writes a per-view value. At or above that level it uses the abstract
 * accessors, and below it a type-checked view tag. Built from an ArrayMap, it walks map positions,
 * skips negative hash entries and removes the last returned position under a modCount check.
 */
package app.view.util

import android.os.Build
import android.view.View
import maps.ArrayMap
import java.io.Serializable
import java.util.ConcurrentModificationException

abstract class ViewTagIterator {
	var index: Int
	var map: Serializable?
	var expectedModCount: Int
	var lastIndex: Int

	companion object {
		
		/**
		 * Treats null as false, so sameBoolean(null, false) is true.
		 */
		@JvmStatic
		fun sameBoolean(first: Boolean?, second: Boolean?): Boolean =
			(first ?: false) == (second ?: false)
	}
	
	constructor(index: Int, map: Class<*>?, expectedModCount: Int, lastIndex: Int) {
		this.index = index
		this.map = map
		this.expectedModCount = expectedModCount
		this.lastIndex = lastIndex
	}
	
	constructor(map: ArrayMap<*, *>) {
		this.index = 0
		this.map = map
		this.lastIndex = -1
		this.expectedModCount = map.modCount
		moveToNextValid()
	}
	
	fun checkForComodification() {
		if ((map as ArrayMap<*, *>).modCount != expectedModCount) {
			throw ConcurrentModificationException()
		}
	}
	
	fun getViewValue(view: View) = when {
		Build.VERSION.SDK_INT >= lastIndex   -> {
			readViewValue(view)
			
		}
		else                                                            -> {
			val tag = view.getTag(index)
			
			
			if ((map as Class<*>).isInstance(tag)) tag else null
			
		}
	}
	
	
	
	
	abstract fun readViewValue(view: View): Any?
	
	abstract fun writeViewValue(view: View, value: Any?)
	
	
	public fun hasNext(): Boolean {
		return this.index < (map as ArrayMap<*, *>).size
	}
	
	public fun moveToNextValid() {
		val map = map as ArrayMap<*, *>
		while (index < map.size && map.hashes.get(index) < 0) {
			index++
		}
	}
	
	fun setViewValue(view: View, value: Any?) {
		when {
			Build.VERSION.SDK_INT >= lastIndex   -> {
				writeViewValue(view, value)
			}
			!valuesEqual(getViewValue(view), value)                          -> {
				
				// Always set a non-null delegate
				ViewAccessibilityCompat.setDelegate(view, when (val delegate = ViewAccessibilityCompat.getDelegate(view)) {
					
					// An adapter is swapped for its wrapper, any other delegate is wrapped, and a
					// missing delegate gets a fresh wrapper.
					null                        -> null
					is AccessibilityDelegateAdapter        -> delegate.wrapper
					else                                    -> AccessibilityDelegateWrapper(delegate )
					
				}?: AccessibilityDelegateWrapper())
				
				view.setTag(index, value)
				
				// Passes the flags value given to the first constructor, after the tag is stored.
				ViewAccessibilityCompat.setFlags(expectedModCount, view)
			}
			
		}
		
	}
	
	abstract fun valuesEqual(first: Any?, second: Any?): Boolean
	
	public fun remove() {
		checkForComodification()
		check(lastIndex != -1) { "Call next() before removing element from the iterator." }
		(map as ArrayMap<*, *>).apply {
			prepare()
			removeAt(lastIndex)
		}
		// Clears lastIndex so another position must be returned before the next remove, then
		// resyncs with the map's modCount so this removal does not trip checkForComodification.
		lastIndex = -1
		expectedModCount = (map as ArrayMap<*, *>).modCount
		return
	}
}
