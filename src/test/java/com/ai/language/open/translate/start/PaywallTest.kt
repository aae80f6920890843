package com.ai.language.open.translate.start

import android.content.Intent
import android.widget.TextView
import app.translate.PrefStore
import com.ai.language.open.translate.R
import com.ai.language.open.translate.ui.discount.DiscountMainActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.BackendStandIn

/**
 * The paywall (DiscountMainActivity) with the goods of the stand-in backend and the prices of the
 * billing stand-in: a purchase through the billing flow ends cancelled and the app stays free; a
 * purchase a test records in the billing stand-in goes through the app's own handling.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PaywallTest {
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

    private fun paywall(): AppDriver {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent().setClassName(app, DiscountMainActivity::class.java.name).putExtra("likenncuvshbcsa", 1)
        val driver = AppDriver().startInner(intent)
        // The goods come from the backend with the store's prices.
        assertTrue(driver.screen(), driver.waitUntil { top!!.findViewById<TextView>(R.id.text_detail).text.startsWith("$") })
        return driver
    }

    private fun AppDriver.text(id: Int): String = (top!!.findViewById<TextView>(id)).text.toString()

    @Test
    fun goodsWithPricesAndABuyThatEndsCancelled() {
        val driver = paywall()
        val sent = server.purchaseConfirmations().size
        assertTrue(driver.screen(), driver.text(R.id.text_detail).startsWith("$"))
        assertEquals(driver.screen(), "33% OFF", driver.text(R.id.text_first_c))

        driver.tap("text_count").waitFor(2000)
        // The store answers cancelled: still the paywall, nothing bought.
        assertTrue(driver.screen(), driver.top is DiscountMainActivity)
        assertEquals(0, PrefStore.getInt("zsgjwlti", 0))
        assertEquals(sent, server.purchaseConfirmations().size)
    }

    /**
     * The app takes the purchase as bought (VIP flag 1), acknowledges it, sends it to confirmGooglePay
     * and keeps it as pending while the backend (the stand-in, which confirms nothing) refuses it.
     */
    @Test
    fun aRecordedSubscriptionIsHandledAcknowledgedAndSent() {
        val driver = paywall()
        val purchase = BillingStandIn.recordPurchaseForTest("translate.sub.month", BillingClient.ProductType.SUBS)
        assertTrue(driver.waitUntil { PrefStore.getInt("zsgjwlti", 0) == 1 })
        val sent = { server.purchaseConfirmations().any { it.toString().contains(purchase.purchaseToken) } }
        assertTrue(server.purchaseConfirmations().toString(), driver.waitUntil { sent() })
        assertTrue(driver.waitUntil { BillingStandIn.isAcknowledgedForTest(purchase.purchaseToken) })
        assertTrue(PrefStore.getString("liakdenncaHAuvshbcsa", "")!!.contains(purchase.purchaseToken))
    }
}
