/*
 * Runs a limited-time discount screen with a 30-minute countdown. initData leaves at once unless a
 * given PrefStore key exists; otherwise it registers a listener with the billing manager, observes
 * purchases and refreshes the cache. initView fills the price views from the first subscription
 * product. Each onResume measures the time since a start timestamp kept in PrefStore, finishes
 * once 30 minutes have passed, and otherwise restarts the timer with the time left. onPause and
 * onDestroy cancel that timer, and onDestroy also removes the listener.
 */
package com.ai.language.open.translate.ui.discount

import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import androidx.fragment.app.q0_2
import androidx.lifecycle.lifecycleScope

import com.ai.language.open.translate.R
import com.ai.language.open.translate.ui.base.BaseActivity
import com.facebook.c0_2

import app.ui.getStatusBarHeight
import app.ui.isDarkMode
import app.ui.setDebouncedClick

import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

import app.billing.ActivityFinishTask
import app.billing.DiscountClickHandler
import app.billing.DiscountCountDownTimer
import app.billing.FunctionObserver
import app.dialog.LoadingDialog
import app.billing.PurchasesViewModel
import app.billing.SubscriptionBillingManager

import app.data2.GoodsItem

import app.ui.binding.ShimmerItemBinding

import app.analytics.AnalyticsReporter

import app.translate.TranslateHelper
import app.translate.PrefStore

import kotlinx.coroutines.launch

import app.statusbar.StatusBarUtils

class DiscountActivity : BaseActivity<ShimmerItemBinding, PurchasesViewModel>() {
    /**
     * Set by updatePrices to the first subscription product, or null when the list is empty.
     */
    var oldPriceOffer: GoodsItem? = null
    /**
     * Stays null when initData finishes early, so onDestroy then has no listener to remove.
     */
    var couponStore: SubscriptionBillingManager? = null
    var countDownTimer: CountDownTimer? = null
    val billingManager by lazy { SubscriptionBillingManager.getInstance(this) }
    /**
     * Keeps its 30-minute default on the first resume, because only later resumes shorten it from
     * the stored start time.
     */
    var remainingMillis: Long = TimeUnit.MINUTES.toMillis(30)
    val loadingDialog by lazy { LoadingDialog(this) }
    override fun onDestroy() {
        // Uses the same key that initData added, so only this screen's entry is removed.
        couponStore?.let {
            it.removeListener("rfdssws")
        }
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Nothing ticks while paused, but onResume recomputes the time left from the stored start,
        // so time spent in the background still counts.
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()

        // A stored value of 1 closes the screen before any countdown starts; any other value
        // carries on.
        val vipState = PrefStore.getInt("zsgjwlti", 0)
        if (vipState == 1) {
            finish()

            return
        }


        val offerStartTime = PrefStore.getLong("liakdenncauvshbcsa", 0L)

        // A stored 0 means no start time has been saved yet, so the first resume saves the current
        // time.
        if (offerStartTime == 0L) {
            PrefStore.put(System.currentTimeMillis(), "liakdenncauvshbcsa")
        } else {
            val elapsed = System.currentTimeMillis() - offerStartTime
            val timeout = TimeUnit.MINUTES.toMillis(30)

            // Example: a start 12 minutes ago gives elapsed 720000 ms and a remaining time of
            // 1080000 ms (18:00). An elapsed time of exactly 30 minutes is not over the limit and
            // gives 0.
            if (elapsed > timeout) {
                finish()

                return
            } else {
                val remainingTime = timeout - elapsed
                remainingMillis = if (remainingTime < 0) 0 else remainingTime
            }
        }

        // Cancelling first means repeated resumes never leave two timers running.
        countDownTimer?.cancel()
        // start() returns the timer, which is kept so that onPause and onDestroy can cancel it.
        countDownTimer = DiscountCountDownTimer(this@DiscountActivity, remainingMillis, 0).start()
    }

    override fun createBinding(): ShimmerItemBinding {
        return ShimmerItemBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): PurchasesViewModel {
        return c0_2(this).v(PurchasesViewModel::class.java)
    }

    override fun initData() {
        // When the key is missing, the screen closes before any listener or observer is set up.
        val vipCanOpen = PrefStore.containsKey("YaoadliidfagdsdasdaShu")

        if (!vipCanOpen) {
            finish()

            return
        }

        couponStore = SubscriptionBillingManager.getInstance(this)
        // Prices are shown again when this listener is called. onDestroy removes it using the same
        // key, so both keys must stay equal.
        couponStore?.listeners?.add(Pair("rfdssws", ActivityFinishTask(this, 0)))

        viewModel.getPurchasesLiveData().observe(this, FunctionObserver(1, DiscountClickHandler(this, 2)))

        viewModel.refreshCache()

        // Shows the starting value, 30:00 by default, before any timer tick.
        updateCountdownText()

        binding!!.imageView.setDebouncedClick {
            finish()
        }
        binding!!.titleText.setDebouncedClick(DiscountClickHandler(this, 1))
    }

    fun updatePrices() {
        // Returns when either the manager or its product list is null; an empty list leaves the
        // views unchanged.
        if (couponStore == null || couponStore?.subscriptionProducts == null) {
            return
        }
        val firstProduct = couponStore?.subscriptionProducts?.firstOrNull()


        this.oldPriceOffer = firstProduct

        if (this.oldPriceOffer != null) {
            binding!!.let { binding ->
                val oldTimeAndPriceInfo = getString(
                    TranslateHelper.getSubtitleRes(this.oldPriceOffer!!.monthType),
                    this.oldPriceOffer!!.actualPriceDisplay
                )

                binding.priceText.text = oldTimeAndPriceInfo

                val lastPriceDisplay = this.oldPriceOffer!!.originalPriceDisplay

                // The struck-through old price is shown only when the product has a non-empty
                // original price.
                if (lastPriceDisplay.isNullOrEmpty()) {
                    binding.subtitleText.visibility = View.GONE
                } else {
                    binding.subtitleText.visibility = View.VISIBLE
                    val oldPriceInfo = getString(
                        TranslateHelper.getSubtitleRes(this.oldPriceOffer!!.monthType),
                        this.oldPriceOffer!!.originalPriceDisplay
                    )

                    binding.subtitleText.text = oldPriceInfo
                    // OR adds the strike-through flag and keeps the other paint flags, so repeated
                    // calls change nothing.
                    binding.subtitleText.paintFlags =
                        binding.subtitleText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarDarkMode(!this.isDarkMode)
        StatusBarUtils.setStatusBarColor(this, getColor(R.color.transparent))

        val statusBarHeight = getStatusBarHeight()
        binding!!.rootView.setPadding(0, statusBarHeight, 0, 0)

        this.onBackPressedDispatcher.addCallback(
            this,
            q0_2(this, 2)
        )

        lifecycleScope.launch {
            updatePrices()
        }

        AnalyticsReporter.report("AT_Limit_offer_show", null)
    }

    fun updateCountdownText() {
        // Example: 1080000 ms gives 1080 s, which is 18 min 0 s, so "18" and "0" become "18:00";
        // 65999 ms gives 65 s and "01:05".
        val totalSeconds = this.remainingMillis / 1000

        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60

        val numberFormat = NumberFormat.getInstance(Locale.getDefault())

        val minuteString = numberFormat.format(minutes)
        val secondString = numberFormat.format(seconds)

        val minuteStringFixed = minuteString.padStart(2, '0')
        val secondStringFixed = secondString.padStart(2, '0')

        // Both parts are padded to at least two characters, so the result has at least five
        // characters; index 2 is the colon, which no view shows.
        val result = String.format("%s:%s", minuteStringFixed, secondStringFixed)

        // Shows the "mm:ss" time one digit per view
        if (result.length > 4) {
            binding!!.dateText.text = result.first().toString()
            binding!!.durationText.text = result[1].toString()
            binding!!.authorText.text = result[3].toString()
            binding!!.summaryText.text = result[4].toString()
        }
    }
}
