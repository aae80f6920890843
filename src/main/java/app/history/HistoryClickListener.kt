/*
 * Handles a click on a history row and reports analytics events; the behaviour depends on `kind`.
 * When `kind` is 0, it reads the row's item from the view holder and opens text translation with
 * that record's fields. Any other value records a favourite event and asks the activity's view
 * model to toggle the row's favourite state.
 */
package app.history

import android.view.View
import app.analytics.AnalyticsReporter
import screens.ActivityLauncher as ImageEncoderHelper
import com.ai.language.open.translate.ui.history.TransHistoryActivity

/**
 * 历史记录项点击处理器
 *
 * - kind 为 0 时打开文本翻译页，否则切换收藏状态
 * - 上报埋点事件
 */
class HistoryClickListener(
    private val owner: HistoryViewHolder,
    private val activity: TransHistoryActivity,
    private val kind: Int
) : (View) -> Unit {
    override fun invoke(v: View) {
        when (kind) {
            0 -> {
                val item = owner.getItem()
                if (item != null) {
                    AnalyticsReporter.trackEvent("AT_History_click", null)
                    AnalyticsReporter.trackEventWithArg("AT_Txt_trans", "his")
                    // Only runs when the holder has an item; the record's `bsrc`, `tag` and
                    // `extra` are passed to the launcher together with `true`.
                    ImageEncoderHelper.startTextTrans(activity, item.entity.bsrc, item.entity.tag, item.entity.extra, true)
                }
            }
            else -> {
                AnalyticsReporter.trackEvent("AT_History_fav", null)
                val context = owner.getContext()
                context.getString(2131821066)
                val item = owner.getItem()
                if (item != null) {
                    item.entity.tag

                }
                // Passes the item even when it is null, because `toggleFavorite` returns straight
                // away on null.
                activity.viewModel.toggleFavorite(owner.getItem())
            }
        }
    }
}
