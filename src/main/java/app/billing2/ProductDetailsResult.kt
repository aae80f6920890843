package app.billing2

/**
 * The details list may be null, unlike the purchases list, so check it first.
 */
data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: MutableList<*>?)
