/*
 * Body for confirmGooglePay. There is no constructor, so the caller sets each nullable field one
 * by one, and by default Gson omits any field left null.
 */
package app.data2

import com.google.gson.annotations.SerializedName

class PayRequest {
    @SerializedName(value = "goods_id")
    var goodsId: String? = null
    @SerializedName(value = "pay_token")
    var payToken: String? = null
    @SerializedName(value = "order_id")
    var orderId: String? = null
    @SerializedName(value = "resume_pay")
    var resumePay: Int? = null
    @SerializedName(value = "biz_data")
    var bizData: String? = null

    /**
     * Sets bizData to an empty string rather than null, so biz_data is still sent, with the value
     * "".
     */
    fun clearBizData() {
        bizData = ""
    }
}
