/*
 * Chooses one of three recycler views by type (0, 1 or anything else) and posts a
 * ScrollToBottomRunnable for it with the list and a code from 1 to 3. Posting queues the work on
 * the view instead of running it inside run().
 */
package app.chat

import com.ai.language.open.translate.ui.conversation.ConversationActivity

internal class ScrollRunnable(
    val activity: ConversationActivity,
    val list: List<*>,
    val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val chatRv = activity.binding.includedOne.recyclerView
                chatRv.post(ScrollToBottomRunnable(chatRv, list, 1))
            }
            1 -> {
                val chatRv = activity.binding.includedOne.secondRecyclerView
                chatRv.post(ScrollToBottomRunnable(chatRv, list, 2))
            }
            else -> {
                val chatRv = activity.binding.includedThree.recyclerView
                chatRv.post(ScrollToBottomRunnable(chatRv, list, 3))
            }
        }
    }
}
