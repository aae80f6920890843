package app.billing2

/**
 * Pairs the billing outcome with the purchases, whose list is never null.
 */
data class PurchasesResult(val billingResult: BillingResult, val purchasesList: MutableList<*>)
