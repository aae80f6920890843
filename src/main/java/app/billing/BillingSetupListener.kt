/*
 * Routes billing setup and disconnect callbacks to one of two purchase managers, chosen by kind.
 * When kind is 0, target is a SubscriptionBillingManager and listener is a
 * DiscountPurchaseHandler; any other value means a BillingManager with a DialogPurchaseHandler. A
 * successful setup queries and then fetches purchases. A failed setup logs an AT_Pay_Error event
 * and hands the listener null. A disconnect triggers a reconnect while fewer than two retries are
 * counted.
 */
package app.billing

import app.analytics.AnalyticsReporter
import app.translate.ToastUtils as ToastHelper
import com.ai.language.open.translate.R
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/**
 * Target and listener are cast according to kind inside the callbacks, so a mismatched pair throws
 * ClassCastException there; flow, productKey and listener may be null.
 */
class BillingSetupListener(
    private val target: Any,
    private val forceRefresh: Boolean,
    private val flow: AppCompatActivity?,
    private val productKey: String?,
    private val listener: Any?,
    private val source: String,
    private val kind: Int
) : BillingClientStateListener {

    // Called with the result of the billing setup.
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        when (kind) {
            0 -> {
                val manager = target as SubscriptionBillingManager
                when (billingResult.responseCode) {
                    0 -> {
                        // Response code 0 is OK in the billing library. Purchases are queried with
                        // the stored refresh flag, activity and product key before being fetched
                        // for the listener.
                        manager.queryPurchases(forceRefresh, flow, productKey)
                        manager.fetchPurchases(listener as DiscountPurchaseHandler?)
                    }
                    -1, 2 -> {
                        // Codes -1 (service disconnected) and 2 (service unavailable) get a short
                        // log without source or retry count.
                        AnalyticsReporter.trackEventWithArg(
                            "AT_Pay_Error",
                            "callback=setup;code=" + billingResult.responseCode
                        )
                        (listener as DiscountPurchaseHandler?)?.handlePurchases(null)
                        // getAndSet returns the previous value, so the unavailable toast appears
                        // only when the flag was still false; later failures stay silent while it
                        // is true.
                        if (!manager.connecting.getAndSet(true)) {
                            ToastHelper.show(R.string.purchase_google_play_unavailable)
                        }
                    }
                    else -> {
                        (listener as DiscountPurchaseHandler?)?.handlePurchases(null)
                        // Other failure codes also record the source and the current retry count,
                        // for example "callback=setup;code=3;from=X;retryCount:1".
                        AnalyticsReporter.trackEventWithArg(
                            "AT_Pay_Error",
                            "callback=setup;code=" + billingResult.responseCode +
                                ";from=" + source +
                                ";retryCount:" + manager.retryCount
                        )
                    }
                }
            }
            else -> {
                val manager = target as BillingManager
                when (billingResult.responseCode) {
                    0 -> {
                        manager.queryPurchases(forceRefresh, flow, productKey)
                        manager.fetchPurchases(listener as DialogPurchaseHandler?)
                    }
                    -1, 2 -> {
                        AnalyticsReporter.trackEventWithArg(
                            "AT_Pay_Error",
                            "callback=setup;code=" + billingResult.responseCode
                        )
                        (listener as DialogPurchaseHandler?)?.handlePurchases(null)
                        // This is the same one-time toast guard, here keyed on the initialized
                        // flag.
                        if (!manager.initialized.getAndSet(true)) {
                            ToastHelper.show(R.string.purchase_google_play_unavailable)
                        }
                    }
                    else -> {
                        (listener as DialogPurchaseHandler?)?.handlePurchases(null)
                        AnalyticsReporter.trackEventWithArg(
                            "AT_Pay_Error",
                            "callback=setup;code=" + billingResult.responseCode +
                                ";from=" + source +
                                ";retryCount:" + manager.reconnectAttempts
                        )
                    }
                }
            }
        }
    }

    // Called when the billing service disconnects; reconnects while retries remain.
    override fun onBillingServiceDisconnected() {
        when (kind) {
            0 -> {
                val manager = target as SubscriptionBillingManager
                val client = manager.billingClient
                // A client that exists and is ready skips reconnection, so a stale disconnect
                // callback does nothing.
                if (client == null || !client.isReady) {
                    // Reconnecting happens only while the count is 0 or 1, and this listener reads
                    // the count without changing it.
                    if (manager.retryCount < 2) {
                        // Reconnects without the callback.
                        manager.connect(
                            forceRefresh, flow,
                            null, null,
                            "onBillingServiceDisconnected"
                        )
                    }
                }
            }
            else -> {
                val manager = target as BillingManager
                val client = manager.billingClient
                if (client == null || !client.isReady) {
                    // This is the same gate for BillingManager, which reconnects through
                    // BillingManager.runWhenConnected.
                    if (manager.reconnectAttempts < 2) {
                        // Reconnects without the callback.
                        BillingManager.runWhenConnected(
                            manager, forceRefresh, flow,
                            null, null,
                            "onBillingServiceDisconnected"
                        )
                    }
                }
            }
        }
    }
}
