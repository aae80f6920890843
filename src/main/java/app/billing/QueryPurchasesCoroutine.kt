package app.billing

suspend fun queryPurchasesCoroutine(manager: BillingManager,
    refreshCache: Boolean,
    listener: PurchasesUpdateListener?,
    from: String?) {
    // Forwards all arguments unchanged to BillingManager.queryPurchases.
    BillingManager.queryPurchases(manager, refreshCache, listener, from)
}
