/*
 * Exposes a RecyclerView's item decorations as a sequence backed by a mutable iterator that reads
 * the count and items live from the view.
 */
@file:JvmName("RecyclerViewExtKt")

package androidx.recyclerview.widget

import androidx.recyclerview.widget.RecyclerView.ItemDecoration

fun RecyclerView.getItemDecorations(): Sequence<ItemDecoration> {
    return Sequence { itemDecorationIterator() }
}

fun RecyclerView.itemDecorationIterator(): MutableIterator<ItemDecoration> = object : MutableIterator<ItemDecoration> {
    var index = 0
    override operator fun next(): ItemDecoration {
        return this@itemDecorationIterator.getItemDecorationAt(index++)
    }
    override operator fun hasNext(): Boolean {
        return index < this@itemDecorationIterator.getItemDecorationCount()
    }
    override fun remove() {
        // Steps the index back so the item just returned is removed and its shifted successor is
        // not skipped.
        this@itemDecorationIterator.removeItemDecorationAt(--index)
    }

}
