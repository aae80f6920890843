/*
 * When run, smooth-scrolls the RecyclerView to position list.size, read at run time; both mode
 * branches make the same call.
 */
package app.chat

import androidx.recyclerview.widget.ExtRecyclerView

internal class ScrollToBottomRunnable(
    private val recyclerView: ExtRecyclerView,
    private val list: List<*>,
    private val mode: Int
    ) : Runnable {
    override fun run() = when (mode) {
        0 -> recyclerView.smoothScrollToPosition(list.size)
        else -> recyclerView.smoothScrollToPosition(list.size)

    }

}
