/*
 * Value holder that pairs a BillingResult with an optional purchase token, with equality and
 * hashing based on both fields.
 */
package app.billing2

import com.android.billingclient.api.BillingResult as j_2

class ConsumeResult(val billingResult: j_2, val purchaseToken: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConsumeResult) return false

        if (billingResult != other.billingResult) return false
        if (purchaseToken != other.purchaseToken) return false

        return true
    }
    override fun hashCode(): Int {
        var result = billingResult.hashCode()
        // A null token adds 0 to the hash, which agrees with equals treating two null tokens as
        // equal.
        result = 31 * result + (purchaseToken?.hashCode() ?: 0)
        return result
    }
    override fun toString(): String {
        return "ConsumeResult(billingResult=$billingResult, purchaseToken=$purchaseToken)"
    }
}
