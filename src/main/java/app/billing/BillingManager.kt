/*
 * Wraps a Play Billing client to price the goods in purchases, start purchase flows and settle
 * completed purchases. Construction builds the client with an update listener and connects it
 * through the companion's runWhenConnected. queryPurchases, launchPurchaseFlow and querySkuDetails
 * choose between the ProductDetails path and the older SkuDetails path based on feature support.
 * Fetched details are cached in productDetailsResult and skuDetailsList, and the apply methods
 * copy prices from them into the GoodsItem objects before notifying the non-null listeners. Bought
 * items go through handlePurchase, which acknowledges them before launching ConsumePurchaseAction.
 */
package app.billing

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import app.startup.AdManager
import app.data2.GoodsItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.android.billingclient.api.BillingClient as BillingClientWrapper
import com.android.billingclient.api.BillingFlowParams
import app.billing2.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.PurchasesUpdatedListener as PurchasesUpdateListener
import com.android.billingclient.api.SkuDetailsParams
import app.translate.GuidePrompter as AppState
import app.translate.PrefStore
import app.launcher.CoroutineLauncher
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.acknowledgePurchase
import androidx.appcompat.app.AppCompatActivity as BaseActivity
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import app.translate.ToastUtils
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class BillingManager(private val context: Context) {

    companion object {
        @Volatile var instance: BillingManager? = null
        val lock = Any()

        // 确认购买（令牌必须存在），确认请求在 IO 线程执行
        @JvmStatic
        suspend fun acknowledgePurchase(manager: BillingManager, purchase: Purchase) {
            val token = purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build()
            withContext(Dispatchers.IO) {
                manager.billingClient?.acknowledgePurchase(params)
            }
        }

        // 处理购买成功
        @JvmStatic
        suspend fun handlePurchase(manager: BillingManager, purchase: Purchase) {
            // Only completed purchases go on; pending or unspecified states return without any
            // side effect.
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                return
            }
            PrefStore.put(2, "zsgjwlti")
            // The ad refresh runs in its own scope and is not awaited, so it can finish after the
            // steps below.
            MainScope().launch {
                AdManager.refreshAdState()
            }
            AdManager.releaseAll()
            // listeners is a CopyOnWriteArrayList, so this loop walks a snapshot and tolerates
            // changes made while it runs.
            for (listener in manager.listeners) {
                if (listener != null) {
                    // A listener's loading dialog is shown only while
                    // AppState.blockingDialogShowing is true; otherwise that listener is skipped.
                    if (!AppState.blockingDialogShowing) {
                        continue
                    }
                    // A failure to show one dialog is swallowed, so the remaining listeners and
                    // the acknowledgement still run.
                    try {
                        listener.dialog.getLoadingDialog().show()
                    } catch (_: Throwable) {
                    }
                }
            }
            withContext(Dispatchers.IO) {
                // The acknowledgement suspends here, so the launch below starts only after it
                // returns.
                acknowledgePurchase(manager, purchase)
            }
            // The purchase goes on to the backend, this manager being its host (kind 0).
            CoroutineLauncher.launch(MainScope(), null, 0, ConsumePurchaseAction(manager, purchase, null), 3)
        }

        // 查询商品详情（ProductDetails），成功后更新价格，按需发起支付
        @JvmStatic
        suspend fun queryProductDetails(
            manager: BillingManager,
            forceRefresh: Boolean,
            activity: BaseActivity?,
            skuId: String?
        ) {
            // With no goods there is nothing to query, so only cached details, if any, are applied
            // and no flow is started.
            if (manager.purchases.isNullOrEmpty()) {
                manager.applyProductDetails()
                return
            }
            // A cached OK result (response code 0) is reused instead of querying again; the flow
            // is launched only when forceRefresh is set and an activity is given.
            if (manager.productDetailsResult?.billingResult?.responseCode == 0) {
                manager.applyProductDetails()
                if (forceRefresh && activity != null) {
                    manager.launchBillingFlow(activity, skuId)
                }
                return
            }
            // Goods without a productId are dropped, e.g. items with ids "x" and null yield the
            // single in-app product "x".
            val productList = manager.purchases
                ?.filter { it.productId != null }
                ?.map { item ->
                    QueryProductDetailsParams.Product.newBuilder().setProductId(item.productId!!)
                        .setProductType("inapp").build()
                } ?: emptyList()
            val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
            // The result replaces the cache even on failure; a null client leaves it null, which
            // the check below treats as a failure.
            manager.productDetailsResult = withContext(Dispatchers.IO) {
                manager.billingClient?.queryProductDetails(params)
            }
            if (manager.productDetailsResult?.billingResult?.responseCode == 0) {
                manager.applyProductDetails()
                if (forceRefresh && activity != null) {
                    manager.launchBillingFlow(activity, skuId)
                }
            } else if (forceRefresh && activity != null) {
                // Failures are shown to the user only for a forced refresh with an activity, on
                // the main thread.
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    ToastUtils.show(2131820990)
                }
            }
        }

        // 连接结算服务，连接结果由监听器处理
        internal fun runWhenConnected(
            manager: BillingManager,
            forceRefresh: Boolean = false,
            listener: BaseActivity? = null,
            callback: DialogPurchaseHandler? = null,
            skuId: String? = null,
            source: String? = null
        ) {
            // Each call starts another connection attempt and increments reconnectAttempts after
            // it; a null source is passed on as an empty string.
            manager.billingClient?.startConnection(
                BillingSetupListener(manager, forceRefresh, listener, skuId, callback, source ?: "", 1)
            )
            manager.reconnectAttempts++
        }
    }

    /**
     * Null entries are allowed and skipped by every notifying loop in this class.
     */
    val listeners = CopyOnWriteArrayList<DialogBillingListener?>()
    internal val initialized = AtomicBoolean(false)
    internal var reconnectAttempts = 0

    internal var billingClient: BillingClientWrapper? = null
    var purchases: List<GoodsItem>? = null
    /**
     * Set once purchases are first queried; while true, fetchPurchases answers from
     * cachedPurchases.
     */
    internal var cacheValid = false
    internal var cachedPurchases: List<Purchase>? = null
    private var productDetailsResult: ProductDetailsResult? = null
    internal var skuDetailsList: List<SkuDetails>? = null

    init {
        val listener by lazy {
            PurchasesUpdateListener { billingResult, purchaseList ->
                if (billingResult.responseCode == 0 && purchaseList != null) {
                    for (purchase in purchaseList) {
                        MainScope().launch {
                            handlePurchase(this@BillingManager, purchase)
                        }
                    }
                }
            }
        }
        billingClient = BillingClientWrapper.newBuilder(context).setListener(listener).enablePendingPurchases().build()

        // A client that is not yet ready starts connecting at once, with "initializeBillingClient"
        // as the source.
        if (!billingClient!!.isReady) {
            runWhenConnected(this, false, null, null, null, "initializeBillingClient")
        }
    }

    // 查询已购买记录（有缓存时直接返回缓存）
    fun fetchPurchases(callback: DialogPurchaseHandler?) {
        // A valid cache skips the query: the cached purchases are acknowledged again in the
        // background and handed to the callback without waiting.
        if (cacheValid) {
            MainScope().launch(Dispatchers.IO) {
                cachedPurchases?.forEach { acknowledgePurchase(this@BillingManager, it) }
            }
            callback?.handlePurchases(cachedPurchases)
            return
        }
        if (billingClient?.isReady == true) {
            MainScope().launch {
                // A null client or null result gives a null list, which is still cached and marks
                // the cache valid.
                val purchaseList = billingClient?.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build())?.purchasesList
                cachedPurchases = purchaseList
                cacheValid = true
                callback?.handlePurchases(purchaseList)
            }
        } else {
            // The query is not run here; only a connection is started, with the callback passed
            // along.
            runWhenConnected(this, callback = callback, source = "queryPurchases-isready:false")
        }
    }

    // 发起购买：支持 ProductDetails 时走新流程，否则走 SkuDetails 流程
    fun launchPurchaseFlow(activity: BaseActivity, skuId: String?) {
        val billingResult = billingClient?.isFeatureSupported(BillingClientWrapper.FeatureType.PRODUCT_DETAILS)
        if (billingResult != null && billingResult.responseCode == 0) {
            // Cached OK details launch directly; both other branches end in queryProductDetails
            // with forceRefresh true, which launches the flow once details arrive.
            if (productDetailsResult?.billingResult?.responseCode == 0) {
                launchBillingFlow(activity, skuId)
            } else if (!skuDetailsList.isNullOrEmpty()) {
                fetchProductDetails(activity, skuId)
            } else {
                activity.lifecycleScope.launch {
                    queryProductDetails(this@BillingManager, true, activity, skuId)
                }
            }
        } else {
            querySkuDetails(true, activity, skuId)
        }
    }

    // 按商品ID找到详情并拉起支付页面，失败时提示
    fun launchBillingFlow(activity: BaseActivity, skuId: String?) {
        // Only the first detail whose productId equals skuId is used; no match shows the same
        // toast as a failed launch.
        val productDetails = productDetailsResult?.productDetailsList?.firstOrNull { it.productId == skuId }
        if (productDetails != null) {
            val productParamsList = listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build())
            val flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(ArrayList(productParamsList)).build()
            val result = billingClient?.launchBillingFlow(activity, flowParams)
            // Listeners hear about the launch only on an OK response; a null client lands in the
            // toast branch.
            if (result != null && result.responseCode == 0) {
                for (listener in listeners) {
                    listener?.onBillingFlowLaunched(productDetails)
                }
            } else {
                ToastUtils.show(2131820990)
            }
        } else {
            ToastUtils.show(2131820990)
        }
    }

    fun fetchProductDetails(activity: BaseActivity, skuId: String?) {
        // Runs in the activity's lifecycle scope, so the query stops if the activity is destroyed,
        // and launches the flow once details are OK.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            queryProductDetails(this@BillingManager, true, activity, skuId)
        }
    }

    fun queryPurchases(forceRefresh: Boolean, activity: BaseActivity?, skuId: String?) {
        val pList = purchases
        // Without goods there is nothing to price, so neither a connection nor a query is started.
        if (pList.isNullOrEmpty()) return

        // 未连接则先连接
        val client = billingClient
        if (client == null || !client.isReady) {
            runWhenConnected(this, forceRefresh, activity, null, skuId, "queryPurchases-isready!=true")
            return
        }

        val billingResult = billingClient?.isFeatureSupported(BillingClientWrapper.FeatureType.PRODUCT_DETAILS)
        if (billingResult != null && billingResult.responseCode == 0) {
            MainScope().launch {
                queryProductDetails(this@BillingManager, forceRefresh, activity, skuId)
            }
        } else {
            querySkuDetails(forceRefresh, activity, skuId)
        }
    }

    // 旧版 SkuDetails 查询流程
    fun querySkuDetails(forceRefresh: Boolean, activity: BaseActivity?, skuId: String?) {
        val pList = purchases
        if (pList.isNullOrEmpty()) {
            applySkuDetails()
            return
        }

        // 已有详情：直接更新价格
        if (!skuDetailsList.isNullOrEmpty()) {
            applySkuDetails()
            if (forceRefresh && activity != null) {
                fetchProductDetails(activity, skuId)
            }
            return
        }

        val productIds = ArrayList<String>()
        for (purchase in pList) {
            purchase.productId?.let { productIds.add(it) }
        }
        val params = SkuDetailsParams.newBuilder().apply {
            setSkusList(ArrayList(productIds))
            setType("inapp")
        }
        // The response code is ignored; a non-empty list re-enters this method, which then takes
        // the cached branch above, while null or empty stops without recursion.
        billingClient?.querySkuDetailsAsync(params.build()) { _, skuDetails ->
            skuDetailsList = skuDetails
            if (!skuDetails.isNullOrEmpty()) {
                querySkuDetails(forceRefresh, activity, skuId)
            }
        }
    }

    // 把商品详情中的价格写入商品，有更新时通知监听者
    fun applyProductDetails(): Boolean {
        // No cached details means nothing to copy and a false return.
        val pResult = productDetailsResult?.productDetailsList ?: return false
        var updated = false
        for (productDetail in pResult) {
            val myList = purchases ?: continue
            for (stateHolder in myList) {
                if (productDetail.productId == stateHolder.productId) {
                    val offer = productDetail.oneTimePurchaseOfferDetails
                    // Only offers with a positive micros price are applied; e.g. priceAmountMicros
                    // 990000 with formattedPrice "$0.99" sets "$0.99" on every good whose
                    // productId matches.
                    if (offer != null && offer.priceAmountMicros > 0L) {
                        stateHolder.price = offer.formattedPrice
                        updated = true
                    }
                }
            }
        }
        if (updated) {
            for (listener in listeners) {
                listener?.onPricesUpdated()
            }
        }
        return updated
    }

    // 把 SkuDetails 中的价格写入商品，有更新时通知监听者
    fun applySkuDetails(): Boolean {
        val sList = skuDetailsList ?: return false
        var updated = false
        for (sku in sList) {
            val myList = purchases ?: continue
            for (stateHolder in myList) {
                // Unlike applyProductDetails there is no price check: each match overwrites the
                // price, even for duplicate ids.
                if (sku.sku == stateHolder.productId) {
                    stateHolder.price = sku.price
                    updated = true
                }
            }
        }
        if (updated) {
            for (listener in listeners) {
                listener?.onPricesUpdated()
            }
        }
        return updated
    }
}
