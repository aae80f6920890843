/*
 * Holds the goods lists and the readiness flag shared by the cache loaders. startLoadingCache runs
 * loadCachedPurchases, which fills the cached list and may then call refreshCache. refreshCache
 * runs refreshCachedPurchases, which fills the purchases list and sets the flag. Both run on IO in
 * viewModelScope and are cancelled when the view model is cleared.
 */
package app.billing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data2.GoodsItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ViewModel for purchase/goods list and cache.
 */
class PurchasesViewModel : ViewModel() {
    /**
     * Set by refreshCachedPurchases and PurchaseCacheCollector. It is a plain field, so nothing
     * observes its changes.
     */
    private var isReady = false
    /**
     * Both lists are written with postValue from background coroutines, so observers receive
     * updates on the main thread.
     */
    private val cachedPurchases = MutableLiveData<List<GoodsItem>>()
    private val purchasesLiveData = MutableLiveData<List<GoodsItem>>()
    private val stateLiveData = MutableLiveData<Boolean>()

    fun getStateLiveData(): MutableLiveData<Boolean> = stateLiveData

    fun startLoadingCache() {
        viewModelScope.launch(Dispatchers.IO) { loadCachedPurchases(this@PurchasesViewModel) }
    }

    fun refreshCache() {
        viewModelScope.launch(Dispatchers.IO) { refreshCachedPurchases(this@PurchasesViewModel) }
    }

    fun getPurchasesLiveData(): MutableLiveData<List<GoodsItem>> = purchasesLiveData

    fun getCachedPurchases(): MutableLiveData<List<GoodsItem>> = cachedPurchases

    fun setReady(ready: Boolean) {
        isReady = ready
    }

    fun isReady(): Boolean = isReady
}
