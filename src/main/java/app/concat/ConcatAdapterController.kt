/*
 * Builds one ConcatAdapter from the given config that shows the image-type adapter and, if
 * present, the content adapter. With a content adapter, it also registers a ConcatAdapterListener
 * for this controller on the image adapter, creating its listener list when that is null.
 */
package app.concat

import androidx.recyclerview.widget.ConcatAdapter
import app.adapter.ConcatItemAdapter

class ConcatAdapterController(val imageTypeAdapter: FileItemAdapter<*>,
                              val contentAdapter: ConcatItemAdapter?, adapterConfig: ConcatAdapter.Config) {

    val pendingImages = ArrayList<Any>(0)
    val concatAdapter: ConcatAdapter

    init {
        ArrayList<Any>(0)
        concatAdapter = ConcatAdapter(adapterConfig)
        // ConcatAdapter shows adapters in the order they are added, so image items come before
        // content items.
        concatAdapter.addAdapter(imageTypeAdapter)
        if (contentAdapter != null) {
            concatAdapter.addAdapter(contentAdapter)

            val listener = ConcatAdapterListener(this)
            // Register the listener on the main adapter only once
            var listeners = imageTypeAdapter.attachListeners
            if (listeners == null) {
                listeners = ArrayList()
            }
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
            imageTypeAdapter.attachListeners = listeners
        }
    }
}
