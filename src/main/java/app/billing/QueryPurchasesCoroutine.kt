/*
 * Suspending wrapper that passes its arguments unchanged to manager.queryPurchases.
 */
package app.billing

suspend fun queryPurchasesCoroutine(manager: BillingManager,
    refreshCache: Boolean,
    listener: androidx.appcompat.app.AppCompatActivity?,
    from: String?) {
    manager.queryPurchases(refreshCache, listener, from)
}
