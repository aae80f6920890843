package billing

import com.android.billingclient.api.QueryProductDetailsParams

/** Play Billing's result (the stand-in's BillingResult). */
typealias BillingResult = com.android.billingclient.api.BillingResult

/** A product asked for in a product-details query. */
typealias ProductEntry = QueryProductDetailsParams.Product

/** A billing result with the value it came with (billing-ktx's result shape, e.g. a purchase token). */
class BillingResultWithValue(@JvmField val billingResult: BillingResult, @JvmField val value: String?)
