/*
 * Reads the cached GoodsItem list from PrefStore and takes its first entry as the dialog's
 * selectedSku. It then reads input and initializes billing with the full list on the main thread.
 * If no item is found, the dialog is dismissed on the main thread and the method returns early.
 */
package app.billing

import android.util.Log
import app.data2.GoodsItem
import app.translate.PrefStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the cached pay items and updates the dialog on the main thread.
 */
class PayDialogSetupCoroutine(
    val owner: SubscriptionDialog,
) {
    suspend fun run() {
        // A missing entry becomes an empty list, so it takes the same dismiss path as an empty
        // cached list.
        @Suppress("UNCHECKED_CAST")
        var physicalItems = PrefStore.getTyped(
            "Yaoafldliidfa8dkgdsadagasdaSRhu",
            PayItemListToken(),
        ) as List<GoodsItem>? ?: emptyList()
        
        if (physicalItems.isEmpty()) {
            Log.e("SubscriptionManager-DialogManager-", "PayDialog setupViews1")
            withContext(Dispatchers.Main) {
                owner.dismiss()
            }
            return
        }
        
        owner.selectedSku = physicalItems.firstOrNull()
        
        if (owner.selectedSku == null) { 
            Log.e("SubscriptionManager-DialogManager-", "PayDialog setupViews2")
            withContext(Dispatchers.Main) {
                owner.dismiss()
            }
            return
        }
        
        Log.e("SubscriptionManager-DialogManager-", "PayDialog setupViews3")
        Log.e("SubscriptionManager-DialogManager-", "PayDialog setupViews3 checkItem:${owner.selectedSku}")
        
        withContext(Dispatchers.Main) {
            owner.readInput()
        }
        
        // readInput has already finished on the main thread before initBilling receives the whole
        // list.
        withContext(Dispatchers.Main) {
            owner.initBilling(physicalItems)
        }
        
    }

}
