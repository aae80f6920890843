/*
 * Wraps Google Play Billing for subscription goods: it keeps one BillingClient, writes store
 * prices into caller-supplied GoodsItem lists, launches purchase flows and reports events to
 * registered ActionHolder listeners. There are two query paths: the ProductDetails path
 * (loadProductDetails, launchBillingFlow, apply*Purchases) when the PRODUCT_DETAILS feature check
 * returns OK, and the SkuDetails path (querySkuDetails, startBillingFlow, apply*Details)
 * otherwise. Both paths keep their query results in fields and reuse an OK result as a cache, so
 * later calls only re-apply prices or open the flow. connect is used when the client is not ready;
 * its success callback runs fetchPurchases and then queryPurchases, so the goods lists must be set
 * before prices can load. Bought purchases go through handlePurchase, which stores a preference,
 * notifies listeners and then acknowledges them.
 */
package app.billing

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.startup.AdManager
import app.translate.PrefStore
import app.launcher.CoroutineLauncher
import app.data2.GoodsItem
import app.translate.ToastUtils as ToastHelper
import com.ai.language.open.translate.R
import com.ai.language.open.translate.ui.base.BaseActivity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import app.billing2.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SubscriptionBillingManager(private val context: Context) {

    /**
     * Assigned once in init and not reassigned in this class; every call reaches it through ?., so
     * a null client turns those calls into no-ops.
     */
    internal var billingClient: BillingClient? = null
    /**
     * CopyOnWriteArrayList lets listeners be added or removed while another loop walks the list,
     * since each loop runs over a snapshot; entries whose holder is null are skipped by every
     * notify loop.
     */
    val listeners = CopyOnWriteArrayList<Pair<String, ActionHolder?>>()
    internal val connecting = AtomicBoolean(false)
    /**
     * Incremented by each connect call and never reset here.
     */
    internal var retryCount = 0
    /**
     * Set true only after a successful purchase query; once true, fetchPurchases serves the cached
     * list and never queries again.
     */
    internal var purchasesLoaded = false

    internal var purchases: List<Purchase>? = null
    /**
     * Goods whose price fields the apply methods overwrite in place, matched by goodsId.
     */
    var inAppProducts: MutableList<GoodsItem>? = null
    /**
     * Last ProductDetails query result for inAppProducts; an OK result is reused as a cache by
     * loadProductDetails and launchPurchaseFlow.
     */
    private var inAppPurchases: ProductDetailsResult? = null
    /**
     * SkuDetails list for inAppProducts, filled only by an OK querySkuDetails callback.
     */
    internal var inAppDetails: MutableList<SkuDetails>? = null
    var subscriptionProducts: MutableList<GoodsItem>? = null
    private var subscriptionPurchases: ProductDetailsResult? = null
    /**
     * SkuDetails list for subscriptionProducts, filled only by an OK querySkuDetails callback.
     */
    internal var subscriptionDetails: MutableList<SkuDetails>? = null

    init {
        val purchasesUpdatedListener by lazy {
            PurchasesUpdatedListener { billingResult, purchaseList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchaseList != null) {
                    MainScope().launch {
                        purchaseList.forEach { handlePurchase(it) }
                    }
                }
            }
        }
        // Pending purchases are enabled, and the purchase handlers here act only on the PURCHASED
        // state.
        billingClient = BillingClient.newBuilder(context)
            .setListener(PurchasesUpdateDispatcher(this, 0))
            .enablePendingPurchases()
            .build()
        // Both goods lists are still null at construction, so the success callback's
        // queryPurchases returns at once unless the lists were set in the meantime; prices load
        // only when queryPurchases runs again after the lists are set.
        if (billingClient?.isReady != true) {
            // 这里直接尝试连接
            connect(false, null, null, null, "initializeBillingClient")
        }
    }

    /**
     * Skips pending and already-acknowledged purchases; the callback ignores the result and
     * runCatching drops any exception, so a failed acknowledgement is silent and not retried here.
     */
    private fun acknowledgePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            runCatching {
                billingClient?.acknowledgePurchase(params) { }
            }
        }
    }

    /**
     * Ignores every state other than PURCHASED. The order is: preference write, ad manager
     * notified, each listener's onPurchaseSuccess, and only then the acknowledgement on the IO
     * dispatcher, so listeners see the purchase before it is acknowledged.
     */
    internal suspend fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            return
        }
        // Written before any listener runs, so code reading PrefStore inside onPurchaseSuccess
        // already sees the value.
        PrefStore.put(1, "zsgjwlti")
        MainScope().launch { }
        AdManager.onPurchaseCompleted()
        // The loop runs over a snapshot of the list, so a listener that removes itself inside its
        // callback does not disturb it.
        for (pair in listeners) {
            pair.second?.onPurchaseSuccess(purchase)
        }
        withContext(Dispatchers.IO) {
            acknowledgePurchase(purchase)
        }
    }

    /**
     * First re-applies any cached OK result; when force is set and the cache already holds
     * productId, it opens the flow if an activity is given and returns without querying. Otherwise
     * both goods lists are queried in turn; each OK result re-applies prices and, when forced,
     * opens the flow, and each failure shows the try-again toast. Example: cached subscription
     * result holds "p1" and force is true, so prices are re-applied and the flow opens with no new
     * query.
     */
    suspend fun loadProductDetails(force: Boolean, activity: AppCompatActivity?, productId: String?) {
        if (inAppPurchases?.billingResult?.responseCode == BillingClient.BillingResponseCode.OK) {
            applyInAppPurchases()
            if (force && !inAppPurchases?.productDetailsList?.filter { it.productId == productId }.isNullOrEmpty()) {
                if (activity != null) launchBillingFlow(activity, productId)
                return
            }
        }
        if (subscriptionPurchases?.billingResult?.responseCode == BillingClient.BillingResponseCode.OK) {
            applySubscriptionPurchases()
            if (force && !subscriptionPurchases?.productDetailsList?.filter { it.productId == productId }.isNullOrEmpty()) {
                if (activity != null) launchBillingFlow(activity, productId)
                return
            }
        }
        // Only goods with a non-empty goodsId become query entries; with none left, the query is
        // skipped and inAppPurchases keeps its previous value.
        val inAppProductList = inAppProducts?.filter { !it.goodsId.isNullOrEmpty() }?.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it.goodsId!!)
                .setProductType("subs")
                .build()
        } ?: emptyList()
        if (inAppProductList.isNotEmpty()) {
            val params = QueryProductDetailsParams.newBuilder().setProductList(inAppProductList).build()
            // Overwrites the cache with whatever comes back, including an error result, or null
            // when the client is null; a non-OK value means the cached fast path above is skipped
            // on the next call.
            inAppPurchases = withContext(Dispatchers.IO) { billingClient?.queryProductDetails(params) }
            if (inAppPurchases?.billingResult?.responseCode == BillingClient.BillingResponseCode.OK) {
                applyInAppPurchases()
                if (force && activity != null) launchBillingFlow(activity, productId)
            } else if (force && activity != null) {
                // Posted through the activity's lifecycleScope on Main, so the toast is dropped if
                // the activity is destroyed first.
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    ToastHelper.show(R.string.initializing_please_try_again_later)
                }
            }
        }
        val subscriptionProductList = subscriptionProducts?.filter { !it.goodsId.isNullOrEmpty() }?.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it.goodsId!!)
                .setProductType("subs")
                .build()
        } ?: emptyList()
        // Also ends the call when only in-app goods exist.
        if (subscriptionProductList.isEmpty()) {
            return
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(subscriptionProductList).build()
        subscriptionPurchases = withContext(Dispatchers.IO) { billingClient?.queryProductDetails(params) }
        if (subscriptionPurchases?.billingResult?.responseCode == BillingClient.BillingResponseCode.OK) {
            applySubscriptionPurchases()
            if (force && activity != null) launchBillingFlow(activity, productId)
        } else if (force && activity != null) {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                ToastHelper.show(R.string.initializing_please_try_again_later)
            }
        }
    }

    /**
     * When PRODUCT_DETAILS is supported, tries cached ProductDetails (in-app, then subscriptions),
     * then cached SkuDetails, and only if productId is in none of them runs loadProductDetails
     * with force=true in the activity's scope. A failed feature check, or a null client giving a
     * null result, falls back to querySkuDetails with force=true.
     */
    fun launchPurchaseFlow(activity: AppCompatActivity, productId: String?) {
        val result = billingClient?.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS)

        if (result?.responseCode == BillingClient.BillingResponseCode.OK) {
            if (inAppPurchases?.billingResult?.responseCode == BillingClient.BillingResponseCode.OK) {
                if (!inAppPurchases?.productDetailsList.isNullOrEmpty()) {
                    if (inAppPurchases?.productDetailsList?.filter { it.productId == productId }?.isNotEmpty() == true) {
                        launchBillingFlow(activity, productId)
                        return
                    }
                }
            }
            if (subscriptionPurchases?.billingResult?.responseCode == BillingClient.BillingResponseCode.OK)
                if (!subscriptionPurchases?.productDetailsList.isNullOrEmpty()) {
                    if (subscriptionPurchases?.productDetailsList?.filter { it.productId == productId }?.isNotEmpty() == true) {
                        launchBillingFlow(activity, productId)
                        return
                    }
                }
            // SkuDetails caches are checked even on the ProductDetails path, so details loaded
            // earlier by querySkuDetails still open a flow without a new query.
            if (inAppDetails?.any { it.sku == productId } == true) {
                startBillingFlow(activity, productId)
                return
            }
            if (subscriptionDetails?.any { it.sku == productId } == true) {
                startBillingFlow(activity, productId)
                return
            }
            activity.lifecycleScope.launch {
                loadProductDetails(true, activity, productId)
            }
        } else {
            querySkuDetails(true, activity, productId)
        }
    }

    /**
     * The in-app list is searched first, so an id present in both lists uses the in-app entry.
     * Listeners get onBillingFlowLaunched only when the launch returns OK; any other outcome,
     * including an id in neither list, shows the toast.
     */
    fun launchBillingFlow(activity: AppCompatActivity, productId: String?) {
        val inAppProductDetails = inAppPurchases?.productDetailsList?.find { it.productId == productId }
        if (inAppProductDetails != null) {
            val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder().apply {
                setProductDetails(inAppProductDetails)
                // Only the first offer is used; a product with no offers is launched without an
                // offer token.
                inAppProductDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken?.let { setOfferToken(it) }
            }.build()
            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productDetailsParams))
                .build()
            val result = billingClient?.launchBillingFlow(activity, flowParams)
            if (result?.responseCode == BillingClient.BillingResponseCode.OK) {
                listeners.forEach { it.second?.onBillingFlowLaunched(inAppProductDetails) }
            } else {
                ToastHelper.show(R.string.initializing_please_try_again_later)
            }
            return
        }
        val subscriptionProductDetails = subscriptionPurchases?.productDetailsList?.find { it.productId == productId }
        if (subscriptionProductDetails != null) {
            val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder().apply {
                setProductDetails(subscriptionProductDetails)
                subscriptionProductDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken?.let { setOfferToken(it) }
            }.build()
            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productDetailsParams))
                .build()
            val result = billingClient?.launchBillingFlow(activity, flowParams)
            if (result?.responseCode == BillingClient.BillingResponseCode.OK) {
                listeners.forEach { it.second?.onBillingFlowLaunched(subscriptionProductDetails) }
            } else {
                ToastHelper.show(R.string.initializing_please_try_again_later)
            }
        } else {
            ToastHelper.show(R.string.initializing_please_try_again_later)
        }
    }

    /**
     * Runs on Main inside the activity's lifecycleScope, so nothing happens after that activity is
     * destroyed. An id missing from both SkuDetails lists is ignored without a toast, and the
     * launch result is not checked.
     */
    fun startBillingFlow(activity: AppCompatActivity, productId: String?) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            val skuDetails = inAppDetails?.find { it.sku == productId }
                ?: subscriptionDetails?.find { it.sku == productId }
            if (skuDetails != null) {
                val params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
                billingClient?.launchBillingFlow(activity, params)
            }
        }
    }

    /**
     * Does nothing until at least one goods list is non-empty. When the client is not ready it
     * connects, and connect's success callback calls this method again with the same arguments;
     * when ready it picks the path from the feature check. The ProductDetails work runs in a new
     * MainScope, not tied to lifecycleOwner.
     */
    fun queryPurchases(force: Boolean, lifecycleOwner: AppCompatActivity?, productId: String?) {
        if (inAppProducts.isNullOrEmpty() && subscriptionProducts.isNullOrEmpty()) {
            return
        }
        if (billingClient?.isReady != true) {
            connect(force,lifecycleOwner,null,productId,"queryPurchases-isready!=true")
        } else {
            val result = billingClient?.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS)
            if (result?.responseCode == BillingClient.BillingResponseCode.OK) {
                MainScope().launch { loadProductDetails(force,lifecycleOwner,productId) }
            } else {
                querySkuDetails(force,lifecycleOwner,productId)
            }
        }
    }

    /**
     * After one successful query the cached list is handed straight to the holder. A failed query
     * leaves the cache as it was, and the holder still receives the current value, which is null
     * if nothing was ever loaded. With the client not ready, the holder goes to connect, which
     * calls this method again after setup succeeds.
     */
    fun fetchPurchases(holder: DiscountPurchaseHandler?) {
        if (purchasesLoaded) {
            holder?.handlePurchases(purchases)
        } else {
            if (billingClient?.isReady == true) {
                MainScope().launch {
                    val result = withContext(Dispatchers.IO) {
                        // Only subscription purchases are queried, so the cached list holds
                        // nothing else.
                        billingClient?.queryPurchasesAsync(
                            QueryPurchasesParams.newBuilder().setProductType("subs").build()
                        )
                    }
                    if (result?.billingResult?.responseCode == BillingClient.BillingResponseCode.OK) {
                        purchases = result.purchasesList
                        purchasesLoaded = true
                    }
                    holder?.handlePurchases(purchases)
                }
            } else {
                connect(false,null,holder,null,"queryPurchases-isready:false")
            }
        }
    }

    /**
     * With both goods lists empty, the apply calls find nothing to match and return false.
     * Otherwise cached details are re-applied and a forced request for a cached productId opens
     * the flow and returns; if not cached, both lists are queried asynchronously and each OK
     * callback stores its list, applies prices and, when forced, calls startBillingFlow. Failed
     * callbacks do nothing, so this path shows no toast.
     */
    fun querySkuDetails(force: Boolean, lifecycleOwner: AppCompatActivity?, productId: String?) {
        if (inAppProducts.isNullOrEmpty() && subscriptionProducts.isNullOrEmpty()) {
            applyInAppDetails()
            applySubscriptionDetails()
        } else {
            if (!inAppDetails.isNullOrEmpty()) {
                applyInAppDetails()
                if (force && inAppDetails?.filter { it.sku == productId }?.isNotEmpty() == true) {
                    if (lifecycleOwner != null)
                        startBillingFlow(lifecycleOwner, productId)
                    return
                }
            }
            if (!subscriptionDetails.isNullOrEmpty()) {
                applySubscriptionDetails()
                if (force && subscriptionDetails?.filter { it.sku == productId }?.isNotEmpty() == true) {
                    if (lifecycleOwner != null)
                        startBillingFlow(lifecycleOwner, productId)
                    return
                }
            }
            // mapNotNull drops null ids but keeps empty strings, unlike the ProductDetails path,
            // which also drops empty ids.
            val inAppSkus = inAppProducts?.mapNotNull { it.goodsId } ?: listOf()
            if (inAppSkus.isNotEmpty()) {
                val params = SkuDetailsParams.newBuilder().apply {
                    setSkusList(inAppSkus)
                    setType("subs")
                }
                billingClient?.querySkuDetailsAsync(params.build()) { billingResult, skuDetailsList ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        inAppDetails = skuDetailsList
                        applyInAppDetails()
                        if (force && lifecycleOwner != null) startBillingFlow(lifecycleOwner, productId)
                    }
                }
            }
            val subscriptionSkus = subscriptionProducts?.mapNotNull { it.goodsId } ?: listOf()
            if (subscriptionSkus.isNotEmpty()) {
                val params = SkuDetailsParams.newBuilder().apply {
                    setSkusList(subscriptionSkus)
                    setType("subs")
                }
                billingClient?.querySkuDetailsAsync(params.build()) { billingResult, skuDetailsList ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        subscriptionDetails = skuDetailsList
                        applySubscriptionDetails()
                        if (force && lifecycleOwner != null) startBillingFlow(lifecycleOwner, productId)
                    }
                }
            }
        }
    }

    /**
     * Matches productId against goodsId and reads only the first offer's phases, keeping phases
     * with recurrence mode 1 and a positive price; if several qualify, the last one wins. Returns
     * whether any price was written and, if so, calls onPriceUpdated once on each listener.
     */
    fun applyInAppPurchases(): Boolean {
        var notify = false
        inAppPurchases?.productDetailsList?.forEach { p ->
            inAppProducts?.forEach { i ->
                if (p.productId == i.goodsId) {
                    p.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.forEach { phase ->
                        if (phase.recurrenceMode == 1 && phase.priceAmountMicros > 0L) {
                            i.price = phase.formattedPrice
                            notify = true
                        }
                    }
                }
            }
        }
        if (notify) listeners.forEach { it.second?.onPriceUpdated() }
        return notify
    }

    /**
     * Same matching as applyInAppPurchases, for subscription goods, and also fills
     * originalPriceDisplay.
     */
    fun applySubscriptionPurchases(): Boolean {
        var notify = false
        subscriptionPurchases?.productDetailsList?.forEach { p ->
            subscriptionProducts?.forEach { i ->
                if (p.productId == i.goodsId) {
                    p.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.forEach { phase ->
                        if (phase.recurrenceMode == 1) {
                            val priceAmountMicros = phase.priceAmountMicros
                            if (priceAmountMicros > 0L) {
                                val formattedPrice = phase.formattedPrice
                                i.price = formattedPrice
                                // Keeps only the digits of the discount text. Example: 4,990,000
                                // micros with "50% OFF" gives 50, then 4990000 * 100 / 1000000 /
                                // (100 - 50) = 9.98, shown as "USD 9.98". "1.5%" becomes 15
                                // because the dot is stripped. Text without digits fails toFloat,
                                // and 100 makes the division infinite so BigDecimal throws;
                                // runCatching then leaves originalPriceDisplay unchanged while
                                // price is already updated.
                                if (!i.discount.isNullOrEmpty()) {
                                    runCatching {
                                        val discount = Pattern.compile("[^0-9]").matcher(i.discount).replaceAll("").trim().toFloat()
                                        val originalPrice = priceAmountMicros * 100f / 1000000f / (100f - discount)
                                        // Shown as the currency code, a space and the amount
                                        // rounded half-up to two places, not in the store's
                                        // formatted style.
                                        i.originalPriceDisplay = "${phase.priceCurrencyCode} ${BigDecimal(originalPrice.toDouble()).setScale(2, RoundingMode.HALF_UP)}"
                                    }
                                } else {
                                    i.originalPriceDisplay = formattedPrice
                                }
                                // Set even when the original-price calculation failed inside
                                // runCatching.
                                notify = true
                            }
                        }
                    }
                }
            }
        }
        if (notify) listeners.forEach { it.second?.onPriceUpdated() }
        return notify
    }

    /**
     * Copies SkuDetails.price for each goods item with a matching goodsId, with no filter on the
     * amount, and notifies listeners once if anything matched.
     */
    fun applyInAppDetails(): Boolean {
        var notify = false
        inAppDetails?.forEach { p ->
            inAppProducts?.forEach { i ->
                if (p.sku == i.goodsId) {
                    i.price = p.price
                    notify = true
                }
            }
        }
        if (notify) listeners.forEach { it.second?.onPriceUpdated() }
        return notify
    }

    /**
     * Uses the same discount formula as applySubscriptionPurchases, fed by
     * SkuDetails.priceAmountMicros and priceCurrencyCode.
     */
    fun applySubscriptionDetails(): Boolean {
        var notify = false
        subscriptionDetails?.forEach { p ->
            subscriptionProducts?.forEach { i ->
                if (p.sku == i.goodsId) {
                    i.price = p.price
                    if (!i.discount.isNullOrEmpty()) {
                        runCatching {
                            val discount = Pattern.compile("[^0-9]").matcher(i.discount).replaceAll("").trim().toFloat()
                            val priceAmountMicros = p.priceAmountMicros
                            val originalPrice = priceAmountMicros * 100f / 1000000f / (100f - discount)
                            val originalPriceCurrencyCode = p.priceCurrencyCode
                            i.originalPriceDisplay = "$originalPriceCurrencyCode ${BigDecimal(originalPrice.toDouble()).setScale(2, RoundingMode.HALF_UP)}"
                        }
                    } else {
                        i.originalPriceDisplay = p.price
                    }
                    notify = true
                }
            }
        }
        if (notify) listeners.forEach { it.second?.onPriceUpdated() }
        return notify
    }

    /**
     * Removes every entry with this id at once, including duplicates; an unknown id changes
     * nothing.
     */
    fun removeListener(id: String) {
        listeners.removeAll { it.first == id }
    }

    /**
     * The success callback first fetches purchases for holder and then re-runs queryPurchases with
     * force, lifecycleOwner and productId. A failed setup and a later disconnect do nothing, so
     * trying again takes another connect call.
     */
    internal fun connect(force: Boolean = false, lifecycleOwner: AppCompatActivity? = null, holder: DiscountPurchaseHandler? = null, productId: String? = null, logContent: String? = null) {
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    fetchPurchases(holder)
                    queryPurchases(force, lifecycleOwner, productId)
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
        // Counts every call, including the one from init, whether or not the connection succeeds.
        retryCount++
    }

    companion object {
        @Volatile
        private var instance: SubscriptionBillingManager? = null

        /** The one manager of the app, kept with the application context. */
        @JvmStatic
        fun getInstance(context: Context): SubscriptionBillingManager =
            instance ?: synchronized(this) {
                // The volatile field is read once without the lock and again inside it, so threads
                // racing on the first call still build one manager; the application context is
                // kept rather than the caller's Activity.
                instance ?: SubscriptionBillingManager(context.applicationContext).also { instance = it }
            }

        /** Sends a bought purchase to the backend (RestorePurchaseAction: logPurchase with this manager as host 3). */
        @JvmStatic
        fun handlePurchaseUpdate(manager: SubscriptionBillingManager, purchase: Purchase) {
            // Pending and other non-purchased states return without starting any work.
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                return
            }
            CoroutineLauncher.launch(MainScope(), null, 0, RestorePurchaseAction(manager, purchase, null), 3)
        }
    }

}
