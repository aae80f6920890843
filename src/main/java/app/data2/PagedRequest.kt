/*
 * Body for queryGathering, carrying start_time and page_no. Both are fixed in the constructor and
 * sent under those keys.
 */
package app.data2

import com.google.gson.annotations.SerializedName

class PagedRequest(startTime: Long, pageNo: Int) {
    @SerializedName(value = "start_time")
    private val startTime: Long
    @SerializedName(value = "page_no")
    private val pageNo: Int

    init {
        this.startTime = startTime
        this.pageNo = pageNo
    }
}
