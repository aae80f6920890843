package app.billing

/**
 * Runs the billing manager's purchase query for the given activity and key.
 */
class PurchaseQueryCoroutine(
    val activity: androidx.appcompat.app.AppCompatActivity,
    val owner: BillingManager,
    val key: String,
) {
    suspend fun run() {
        // Exceptions from the query propagate to the coroutine that runs this.
        owner.queryPurchases(true, activity, key)
    }
}
