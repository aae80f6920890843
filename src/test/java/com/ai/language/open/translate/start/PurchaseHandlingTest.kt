package com.ai.language.open.translate.start

import android.os.Looper
import app.billing.BillingManager
import app.billing.PurchasesUpdateDispatcher
import app.billing.SubscriptionBillingManager
import app.translate.PrefStore
import app.translate.TranslateHelper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.BillingStandIn
import com.android.billingclient.api.Purchase
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.BackendStandIn
import java.time.Duration

/**
 * The app's handling of purchase updates: an in-app item (BillingManager) makes the app ads-free (2),
 * a subscription (SubscriptionBillingManager, through its PurchasesUpdateDispatcher) makes it a
 * subscriber (1); both are acknowledged and sent to confirmGooglePay. A cancelled flow, a failed one
 * and a pending purchase leave the app free. The in-app test runs first (names in order): the billing
 * stand-in hands a recorded purchase to every connected client, and only BillingManager's is
 * connected then.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class PurchaseHandlingTest {
    companion object {
        lateinit var server: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = BackendStandIn.startForApp()
        }
    }

    @After
    fun forgetPurchases() = BillingStandIn.clearForTest()

    private fun await(ms: Long = 60_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        return done()
    }

    private fun sent(token: String) = server.purchaseConfirmations().any { it.toString().contains(token) }

    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

    private fun purchase(token: String, state: Int, acknowledged: Boolean) = Purchase(
        JSONObject().put("orderId", "GPA.$token").put("productId", "translate.sub.month")
            .put("purchaseState", state).put("purchaseToken", token).put("acknowledged", acknowledged)
            .toString(), ""
    )

    @Test
    fun a_inAppPurchaseMakesTheAppAdsFreeAcknowledgedAndSent() {
        PrefStore.put(0, "zsgjwlti")
        // As SubscriptionDialog's initBilling makes it: the one BillingManager of the app.
        val manager = BillingManager.instance ?: BillingManager(RuntimeEnvironment.getApplication())
            .also { BillingManager.instance = it }
        assertTrue(await { manager.billingClient?.isReady == true })

        val bought = BillingStandIn.recordPurchaseForTest("translate.noads", BillingClient.ProductType.INAPP)
        assertTrue(await { PrefStore.getInt("zsgjwlti", 0) != 0 })
        assertEquals(2, PrefStore.getInt("zsgjwlti", 0))
        assertTrue(await { BillingStandIn.isAcknowledgedForTest(bought.purchaseToken) })
        assertTrue(server.purchaseConfirmations().toString(), await { sent(bought.purchaseToken) })
        assertTrue(await { !TranslateHelper.purchaseInProgress })
    }

    @Test
    fun b_subscriptionUpdatesCancelledFailedPendingAndAcknowledged() {
        PrefStore.put(0, "zsgjwlti")
        val app = RuntimeEnvironment.getApplication()
        val manager = SubscriptionBillingManager.getInstance(app)
        assertTrue(await { manager.billingClient?.isReady == true })
        val updates = PurchasesUpdateDispatcher(manager, 0)

        // The user cancels: nothing is said, nothing is sent, the app stays free.
        updates.onPurchasesUpdated(result(BillingClient.BillingResponseCode.USER_CANCELED), null)
        await(1000) { false }
        assertNull(ShadowToast.getLatestToast())
        assertEquals(0, PrefStore.getInt("zsgjwlti", 0))

        // The flow fails: the user is told to try later, the app stays free.
        updates.onPurchasesUpdated(result(BillingClient.BillingResponseCode.ERROR), null)
        assertTrue(await { ShadowToast.getLatestToast() != null })
        assertEquals(app.getString(2131820990), ShadowToast.getTextOfLatestToast())
        assertEquals(0, PrefStore.getInt("zsgjwlti", 0))

        // A pending purchase (state 4 in its data) is not taken as bought and not sent.
        val pending = purchase("pending-token", 4, false)
        assertEquals(Purchase.PurchaseState.PENDING, pending.purchaseState)
        updates.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), listOf(pending))
        await(1500) { false }
        assertEquals(0, PrefStore.getInt("zsgjwlti", 0))
        assertFalse(sent("pending-token"))

        // A bought subscription that was already acknowledged still makes the user a subscriber
        // and goes to confirmGooglePay.
        updates.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), listOf(purchase("acked-token", 0, true)))
        assertTrue(await { PrefStore.getInt("zsgjwlti", 0) == 1 })
        assertTrue(server.purchaseConfirmations().toString(), await { sent("acked-token") })
    }
}
