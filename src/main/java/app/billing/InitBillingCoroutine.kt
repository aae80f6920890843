package app.billing

internal fun SubscriptionDialog.initBilling(purchases: List<*>?) {
    val ctx = context!!
    // Double-checked lock, so only one BillingManager2 is created. It keeps the application
    // context, not the dialog's.
    val manager = BillingManager2.instance ?: synchronized(BillingManager2.lock) {
        BillingManager2.instance ?: BillingManager2(ctx.applicationContext).also { BillingManager2.instance = it }
    }
    billingManager = manager
    manager.listeners.add(DialogBillingListener(this))
    billingManager?.purchases = purchases
    val current = billingManager
    val ready = current != null && (current.isInitialized() || current.isReady())
    if (!ready) {
        billingManager?.queryPurchases(false, null, null)
    }
}
