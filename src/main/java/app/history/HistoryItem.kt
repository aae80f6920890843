/*
 * Wraps a stored translation record as a list row and carries that row's favourite state for
 * observers.
 */
package app.history

import androidx.lifecycle.MutableLiveData as f0_2
import app.util2.TransRecord
import app.util2.TranslateRequest
import app.adapter.DiffableItem

/** 列表项模型：包装数据库实体 */
class HistoryItem(val entity: TransRecord) : DiffableItem {
    /**
     * Holds the matching `TranslateRequest` when the row is favourited and null when it is not;
     * `HistoryViewModel` writes it on load and on each toggle.
     */
    val liveData = f0_2<TranslateRequest?>()
    override fun areItemsTheSame(other: Any?): Boolean = other is HistoryItem && entity.id == other.entity.id // 按 id 判断是否同一项
    override fun areContentsTheSame(other: Any?): Boolean = other is HistoryItem && this == other            // 内容相同性判定
}
