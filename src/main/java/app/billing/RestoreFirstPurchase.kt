/*
 * Passes the manager's first cached purchase, if there is one, to BillingManager.handlePurchase.
 */
package app.billing

suspend fun restoreFirstPurchase(manager: BillingManager) {
    val purchase = manager.cachedPurchases?.firstOrNull() ?: return
    BillingManager.handlePurchase(manager, purchase)
}
