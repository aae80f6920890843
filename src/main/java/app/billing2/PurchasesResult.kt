/*
 * Pairs a billing response with the list of purchases it returned, which is never null.
 */
package app.billing2

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: MutableList<Purchase>)
