/*
 * Picks a given number of distinct strings at random from a fixed set of twenty resources and
 * resolves them through the application instance.
 */
package app.ads3

import com.ai.language.open.translate.R
import com.ai.language.open.translate.app.BaseApplication

object RandomTextPicker {
    val textResIds: List<Int> = listOf(
        R.string.ads_applovin_open_page_4,
        R.string.ads_applovin_open_page_15,
        R.string.ads_applovin_open_page_17,
        R.string.ads_applovin_open_page_18,
        R.string.ads_applovin_open_page_19,
        R.string.ads_applovin_open_page_20,
        R.string.ads_applovin_open_page_21,
        R.string.ads_applovin_open_page_22,
        R.string.ads_applovin_open_page_23,
        R.string.ads_applovin_open_page_5,
        R.string.ads_applovin_open_page_6,
        R.string.ads_applovin_open_page_7,
        R.string.ads_applovin_open_page_8,
        R.string.ads_applovin_open_page_9,
        R.string.ads_applovin_open_page_10,
        R.string.ads_applovin_open_page_11,
        R.string.ads_applovin_open_page_12,
        R.string.ads_applovin_open_page_13,
        R.string.ads_applovin_open_page_14,
        R.string.ads_applovin_open_page_16
    )

    fun pickRandomTexts(count: Int): ArrayList<String> {
        val selectedIds = ArrayList<Int>()
        // Draws repeat until count distinct ids are collected, so count must not exceed the twenty
        // ids; a count of zero or less returns an empty list.
        while (selectedIds.size < count) {
            val id = textResIds.random()
            if (id !in selectedIds) selectedIds.add(id)
        }
        // Strings come out in the random order in which their ids were drawn.
        return ArrayList<String>(selectedIds.size).apply {
            selectedIds.forEach {
                add(BaseApplication.getInstance().getString(it))  // 每个 ID 转为字符串加入结果
            }
        }
    }
}
