/*
 * Gives grid span sizes for a QuickGridLayoutManager whose adapter may be a ConcatAdapter or a
 * single adapter. Load-state items span the full row, and so do file items of view type 16778581.
 * All other positions go to an optional fallback lookup, or take one span when no fallback is set.
 */
package app.grid

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import app.concat.FileItemAdapter
import app.adapter.ConcatItemAdapter as LoadStateAdapter
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager

class QuickGridSpanSizeLookup(
    val manager: QuickGridLayoutManager
) : GridLayoutManager.SpanSizeLookup() {

    var fallback: GridLayoutManager.SpanSizeLookup? = null

    override fun getSpanSize(position: Int): Int {
        // With no adapter attached, every position takes one span.
        val safeAdapter = manager.b ?: return 1

        // 情况 A：列表由 ConcatAdapter 拼接而成
        if (safeAdapter is ConcatAdapter) {
            // Maps the global position to the child adapter and its local position, which
            // getItemViewType on the child needs.
            val localResInfo = safeAdapter.getWrappedAdapterAndPosition(position)
            val localChild = localResInfo.first


            // 1. 如果是 LoadState 底部视图，直接占满全屏宽度
            if (localChild is LoadStateAdapter) {
                return manager.spanCount
            }

            // 2. 如果是列表主项节点
            if (localChild is FileItemAdapter<*>) {
                val type = localChild.getItemViewType(localResInfo.second)
                // 类型 16778581 占满整行，其它交给后备逻辑
                if (type == 16778581) {
                    return manager.spanCount
                } else {
                    // The fallback receives the global position, not the local one.
                    return fallbackSpanSize(position)
                }
            }
            return fallbackSpanSize(position)
        }
        // 情况 B：底层直接是一个单体非拼接适配器
        else {
            // 1. 底部加载更多占满全屏
            if (safeAdapter is LoadStateAdapter) {
                return manager.spanCount
            }
            // 2. 主列表节点适配
            if (safeAdapter is FileItemAdapter<*>) {
                val type = safeAdapter.getItemViewType(position)
                if (type == 16778581) {
                            return manager.spanCount
                        } else {
                    return fallbackSpanSize(position)
                }
            }
            return fallbackSpanSize(position)
        }
    }

    /**
     * 后备逻辑：交给外部设置的 SpanSizeLookup，未设置时占 1
     */
    private fun fallbackSpanSize(position: Int): Int {
        // For example, with spanCount 3 and no fallback, an ordinary file item gets 1 and fills a
        // third of the row.
        return fallback?.getSpanSize(position) ?: return 1
    }
}
