/*
 * Request body for addGathering: a start_time value and the TranslationRecord list, sent under the
 * keys start_time and elements.
 */
package app.data2

import com.google.gson.annotations.SerializedName

class BatchCollectRequest(startTime: Long, list: List<TranslationRecord>) {
    @SerializedName(value = "start_time")
    private val startTime: Long
    @SerializedName(value = "elements")
    private val elements: List<TranslationRecord>

    init {
        this.startTime = startTime
        this.elements = list
    }
}
