package app.billing

import app.analytics.AnalyticsReporter
import app.translate.ToastUtils as ToastHelper
import com.ai.language.open.translate.R

/**
 * kind picks the manager type: 0 casts target to SubscriptionBillingManager, any other value to
 * BillingManager, so a mismatched target throws ClassCastException.
 */
class BillingSetupListener(
    private val target: Any,
    private val forceRefresh: Boolean,
    private val flow: f.l_2,
    private val productKey: String,
    private val listener: Any?,
    private val source: String,
    private val kind: Int
) : o5.e_2 {

    // Called with the result of the billing setup.
    override fun b(billingResult: o5.j_2) {
        when (kind) {
            0 -> {
                val manager = target as SubscriptionBillingManager
                // Code 0 goes on to query and fetch purchases. Codes -1 and 2 report, fail the
                // listener and may show a toast. Any other code fails the listener and logs its
                // source and retry count.
                when (billingResult.a) {
                    0 -> {
                        manager.queryPurchases(forceRefresh, flow, productKey)
                        manager.fetchPurchases(listener as PurchaseCallback?)
                    }
                    -1, 2 -> {
                        AnalyticsReporter.trackEventWithArg(
                            "AT_Pay_Error",
                            "callback=setup;code=" + billingResult.a
                        )
                        (listener as PurchaseCallback?)?.onResult(null)
                        // getAndSet(true) shows the toast only if the flag was false, and it
                        // leaves the flag set so later calls stay silent.
                        if (!manager.connecting.getAndSet(true)) {
                            ToastHelper.show(R.string.purchase_google_play_unavailable)
                        }
                    }
                    else -> {
                        (listener as PurchaseCallback?)?.onResult(null)
                        AnalyticsReporter.trackEventWithArg(
                            "AT_Pay_Error",
                            "callback=setup;code=" + billingResult.a +
                                ";from=" + source +
                                ";retryCount:" + manager.retryCount
                        )
                    }
                }
            }
            else -> {
                val manager = target as BillingManager
                when (billingResult.a) {
                    0 -> {
                        manager.queryPurchases(forceRefresh, flow, productKey)
                        manager.fetchPurchases(listener as ProductDetailsCallback?)
                    }
                    -1, 2 -> {
                        AnalyticsReporter.trackEventWithArg(
                            "AT_Pay_Error",
                            "callback=setup;code=" + billingResult.a
                        )
                        (listener as ProductDetailsCallback?)?.onResult(null)
                        // Same one-time toast guard, here using the initialized flag.
                        if (!manager.initialized.getAndSet(true)) {
                            ToastHelper.show(R.string.purchase_google_play_unavailable)
                        }
                    }
                    else -> {
                        (listener as ProductDetailsCallback?)?.onResult(null)
                        AnalyticsReporter.trackEventWithArg(
                            "AT_Pay_Error",
                            "callback=setup;code=" + billingResult.a +
                                ";from=" + source +
                                ";retryCount:" + manager.reconnectAttempts
                        )
                    }
                }
            }
        }
    }

    // Called when the billing service disconnects; reconnects while retries remain.
    override fun a() {
        when (kind) {
            0 -> {
                val manager = target as SubscriptionBillingManager
                val client = manager.billingClient
                // Reconnects only when there is no client or c() returns false.
                if (client == null || !client.c()) {
                    // Retries stop once retryCount reaches 2. This callback reads the count but
                    // never changes it.
                    if (manager.retryCount < 2) {
                        // Mask 8 leaves the fourth argument at its default.
                        SubscriptionBillingManager.runWhenConnected(
                            manager, forceRefresh, flow,
                            listener as PurchaseCallback?, null,
                            "onBillingServiceDisconnected", 8
                        )
                    }
                }
            }
            else -> {
                val manager = target as BillingManager
                val client = manager.billingClient
                if (client == null || !client.c()) {
                    // Same limit of 2, read from reconnectAttempts.
                    if (manager.reconnectAttempts < 2) {
                        // Mask 8 leaves the fourth argument at its default.
                        BillingManager.runWhenConnected(
                            manager, forceRefresh, flow,
                            listener as ProductDetailsCallback?, null,
                            "onBillingServiceDisconnected", 8
                        )
                    }
                }
            }
        }
    }
}
