/*
 * Yields a view, then, for a ViewGroup, its children through a FlatteningIterator in
 * nested-iterator mode.
 */
package app.view.util

import android.view.View
import android.view.ViewGroup
import views.ViewGroups

suspend fun SequenceScope<View>.walkViewTree(view: View) {

	yield(view)
	if (view is ViewGroup) {
		@Suppress("UNCHECKED_CAST")
		yieldAll(FlatteningIterator(ViewGroups.children(view).iterator()) as Iterator<View>)
	}

}
