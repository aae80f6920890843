/*
 * One page from queryGathering: the TranslationRecord elements and the next_page_no value.
 */
package app.data2

import com.google.gson.annotations.SerializedName

class PagedResult {
    @SerializedName(value = "next_page_no")
    var nextPageNo: Int = 0
    @SerializedName(value = "elements")
    var elements: List<TranslationRecord> = emptyList()
}
