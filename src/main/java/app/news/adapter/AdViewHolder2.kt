/*
 * Binds an ad row in the today-history list by deciding whether the row at this adapter position
 * should show a native ad, then showing it in the row's container. A per-position timestamp in the
 * activity's tracker, together with the item's selected flag, lets a recently shown row skip
 * reloading until the activity's timeout has passed. A failure in the first lookup ends the bind.
 * A failure while showing hides the container and clears both the flag and the tracker entry.
 */
package app.news.adapter

import android.os.SystemClock
import android.view.View
import app.startup.AdManager
import app.ui.binding.FrameRelativeBinding2
import app.adapter.BaseViewHolder
import com.ai.language.open.translate.R
import com.ai.language.open.translate.app.BaseApplication

class AdViewHolder2(
    val owner: TodayHistoryAdapter2,
    private val binding: FrameRelativeBinding2
) : BaseViewHolder(binding) {

    override fun bind(item: Any) {
        val itemModel = item as HistoryListItem
        val container = binding.rlRoot
        val pos = bindingAdapterPosition
        var now = 0L
        var isCached = false
        var index = -1
        val activity = owner.activity

        runCatching {
            // A stale position (NO_POSITION is -1) or one past the end makes bind return before
            // anything changes; the return leaves bind itself because runCatching is inline.
            if (pos < 0 || pos >= owner.itemCount) return
            now = SystemClock.elapsedRealtime()

            val c = activity.tracker
            index = c.indexOfKey(pos)
            isCached = itemModel.selected

        }.onFailure {
            it.message
            return
        }

        val tracker = activity.tracker

        runCatching {
            // A row shown recently is left alone: with timestamp 10000, now 12000 and a 5000 ms
            // timeout, 2000 < 5000, so bind returns without reloading.
            if (isCached && index >= 0) {
                val timestamp = tracker.valueAt(index)
                if (SystemClock.elapsedRealtime() - timestamp < activity.timeoutMillis) return
            }

            val scene = itemModel.id
            val adOk = AdManager.hasReadyOpenAd()
            // Without a ready ad or permission from the dispatch pool, the container is hidden.
            if (adOk && BaseApplication.dispatchPool.isAdAllowed()) {
                // The position is recorded before the ad is shown; a failed show clears it again.
                tracker.put(pos, now)
                container.visibility = View.VISIBLE
                itemModel.selected = true
                val owner = owner
                if (activity.isActivityDestroyed()) return

                runCatching {
                    val view = AdManager.showNativeAd(
                        activity, container, scene,
                        R.layout.ad_view_history_native_large, false, ViewVisibilityListener(container, 1)
                    )
                    container.visibility = if (view == null) View.GONE else View.VISIBLE

                    view?.let {
                        owner.activity.disposables.add(it)
                    }
                }.onFailure {
                    // Clearing the flag and the tracker entry lets the next bind of this position
                    // try again.
                    container.visibility = View.GONE
                    itemModel.selected = false
                    tracker.remove(pos)
                    return
                }
            } else {
                container.visibility = View.GONE
            }
        }.onFailure {
            it.message
        }
    }
}
