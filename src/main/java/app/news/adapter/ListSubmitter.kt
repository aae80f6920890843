/*
 * Routes results into a ConcatAdapterController by index. Index 0 maps a nullable boolean to the
 * content adapter's inverted load state, 1 submits a list to the first pending image adapter, and
 * every other index submits it to the image-type adapter. For any index other than 0, the argument
 * must be a non-null ArrayList, or the cast throws.
 */
package app.news.adapter

import app.concat.ConcatAdapterController
import state.BoolState
import java.util.Collections

class ListSubmitter(
    private val wrapper: ConcatAdapterController,
    private val index: Int
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (index) {
            0 -> {
                val hasContent = arg as Boolean?
                hasContent?.let {
                    val state = BoolState(!it)
                    wrapper.contentAdapter?.loadState = state
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = arg as ArrayList<Any>
                submit(list)
            }
        }
    }

    private fun submit(list: ArrayList<Any>) {
        when (index) {
            1 -> {
                // Takes element 0 of pendingImages through a read-only view; an empty list throws
                // IndexOutOfBoundsException here.
                val adapter = Collections.unmodifiableList(wrapper.pendingImages)[0]
                (adapter as NewsListAdapter).submitList(list)
            }

            else -> {
                val adapter = wrapper.imageTypeAdapter as NewsListAdapter2
                adapter.submitList(list)
            }
        }
    }
}
