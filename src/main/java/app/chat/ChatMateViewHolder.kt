/*
 * Binds a DirectionItem chat row and wires its copy, voice and translate buttons. Each click
 * handler looks up the current item through getItem when the click happens, because the holder can
 * be rebound to another position. The translate button logs an analytics event and launches
 * refreshSourceJob for the item in a coroutine. bind observes the item's swapped and itemState
 * values with the holder as owner. It also posts a one-time tip on the translate button, guarded
 * by a stored flag.
 */
package app.chat

import app.adapter.BaseViewHolder
import app.analytics.AnalyticsReporter
import app.bridge2.ViewActionHandler
import app.callbacks.CaseLambda
import app.translate.PrefStore
import app.ui.ShowTipRunnable
import app.ui.binding.ImageListItemBinding
import app.ui.setOnSafeClickListener
import com.ai.language.open.translate.ui.conversation.ChatMateActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ChatMateViewHolder(
    val adapter: ChatMessageAdapter,
    binding: ImageListItemBinding
) :
    BaseViewHolder(binding) {

    init {
        val ib = binding
        val b1 = ib.ivCopy
        b1.setOnSafeClickListener {
            getItem()?.copyText()
        }
        val b2 = ib.ivVoice
        b2.setOnSafeClickListener(ViewActionHandler(ib, adapter.activity, this, 1))
        val b3 = ib.ivTrans
        b3.setOnSafeClickListener {
            AnalyticsReporter.trackEventWithArg("AT_Bot_switch", "dialog")
            val item = getItem()
            if (item != null) {
                // Each click launches in a new MainScope, separate from the holder's lifecycle.
                MainScope().launch {
                    refreshSourceJob(item)
                }
            }
        }
    }

    override fun bind(item: Any) {
        val d = item as DirectionItem
        d.swapped.observe(this, FunctionObserverWrapper(
            0,
            CaseLambda(5, this, d)
        ))
        val activity = adapter.activity
        var tips = PrefStore.getBoolean("PMfOtVtTKL", false)
        // The tip is shown only once
        if( !tips){
            // The flag is saved before the tip is posted, so rebinding within the 100 ms delay
            // does not queue the tip again.
            PrefStore.put(true,"PMfOtVtTKL")
            (binding as ImageListItemBinding).ivTrans.postDelayed(ShowTipRunnable(activity,this, 8
            ),100)
        }
        val listener = ViewActionHandler(this, adapter.activity, d, 2)
        d.itemState.observe(this,
            FunctionObserverWrapper(0,listener)
        )
    }

    /** CaseLambda's name for the row's context. */
    fun context(): android.content.Context = itemView.context

    fun getItem(): DirectionItem? {
        val pos = bindingAdapterPosition
        val res: Any?
        if (-1 != pos && bindingAdapterPosition < adapter.itemCount) {
            val adapter = bindingAdapter as? ChatMessageAdapter
            res = adapter?.getItemAt(bindingAdapterPosition)
        } else {
            res = null
        }
        // Rows of any other type give null, so the click handlers do nothing.
        return if (res is DirectionItem) {
            res
        } else {
            null
        }
    }
}
