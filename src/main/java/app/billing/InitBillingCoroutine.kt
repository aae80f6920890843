/*
 * Attaches a SubscriptionDialog to the shared BillingManager, creating it once under
 * BillingManager.lock with a second null check, then registers a listener, stores the given
 * purchases and queries purchases when no cached details can be applied.
 */
package app.billing

import app.data2.GoodsItem

internal fun SubscriptionDialog.initBilling(purchases: List<*>?) {
    val ctx = context!!
    val manager = BillingManager.instance ?: synchronized(BillingManager.lock) {
        BillingManager.instance ?: BillingManager(ctx.applicationContext).also { BillingManager.instance = it }
    }
    skuCache = manager
    manager.listeners.add(DialogBillingListener(this))
    skuCache?.purchases = purchases as List<GoodsItem>?
    val current = skuCache
    // applySkuDetails runs only when applyProductDetails returns false, and a null manager also
    // counts as not ready.
    val ready = current != null && (current.applyProductDetails() || current.applySkuDetails())
    if (!ready) {
        skuCache?.queryPurchases(false, null, null)
    }
}
