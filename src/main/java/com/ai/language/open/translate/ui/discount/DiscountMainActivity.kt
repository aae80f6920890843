/*
 * Shows up to three purchasable plans as tappable cards, plus a 30-minute limited offer with a
 * live countdown. initView styles the header and labels and registers a listener with the billing
 * manager. When the PrefStore VIP flag is 1 it hides the content; otherwise it reports the entry
 * point and observes three view-model streams. refreshItems rebuilds the plan list from the
 * billing manager, binds each card through bindItem and recolors them through applyTabColors. The
 * countdown views, remainingMillis and countDownTimer are shared by bindItem and updateCountdown,
 * which does nothing until bindItem has captured those views; onResume reruns it and onPause
 * cancels the timer.
 */
package com.ai.language.open.translate.ui.discount

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.q0_2
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsReporter
import app.billing.ActivityBindingProvider
import app.billing.ActivityFinishTask
import app.billing.DiscountActionHandler
import app.billing.DiscountCountDownTimer
import app.billing.FunctionObserver
import app.billing.PurchasesViewModel
import app.billing.SubscriptionBillingManager
import app.data2.GoodsItem
import app.dialog.LoadingDialog
import app.translate.PrefStore
import app.ui.binding.HistoryItemBinding
import app.ui.binding.ShimmerContentBinding
import app.ui.hide
import app.ui.isNightMode
import app.ui.onClick
import app.ui.show
import app.ui.statusBarHeight
import app.statusbar.StatusBarUtils
import com.ai.language.open.translate.R
import com.ai.language.open.translate.ui.base.BaseActivity
import kotlinx.coroutines.Job as x1_2
import java.util.concurrent.TimeUnit

class DiscountMainActivity : BaseActivity<ShimmerContentBinding, PurchasesViewModel>() {

    /**
     * Starts on the third card; refreshItems or selectItem moves it, and applyTabColors ignores
     * anything outside 0..2.
     */
    var selectedIndex = 2

    /**
     * refreshItems returns at once while this is null, so a list must be assigned first; after
     * that refreshItems replaces it from the repository.
     */
    var items: List<GoodsItem>? = null
    /**
     * Kept across refreshes by matching goodsId; only when it is null is it taken from
     * selectedIndex.
     */
    var selectedItem: GoodsItem? = null

    var repository: SubscriptionBillingManager? = null

    /**
     * Captured from the first offer section bound during an active offer; while timerHours is
     * null, updateCountdown returns immediately.
     */
    var countdownLayout: ConstraintLayout? = null
    var timerHours: TextView? = null
    var timerMinutes: TextView? = null
    var timerSeconds: TextView? = null
    var timerTenths: TextView? = null

    var countDownTimer: CountDownTimer? = null
    /**
     * Recomputed by updateCountdown as 30 minutes minus the time since the stored offer start,
     * then handed to the countdown timer.
     */
    var remainingMillis = TimeUnit.MINUTES.toMillis(30)
    /**
     * Makes AT_Limit_home_enter fire once per activity instance, although updateCountdown runs on
     * every resume and refresh.
     */
    var limitEventSent = false

    var disposable: x1_2? = null

    /**
     * Each binding is built on first access, so an offer section exists only once bindItem invokes
     * its lambda for a selected card during an offer.
     */
    val adapter: LoadingDialog by lazy { ActivityBindingProvider(this, 0).invoke() as LoadingDialog }
    val offer0Section: HistoryItemBinding by lazy { ActivityBindingProvider(this, 1).bindStub() }
    val offer1Section: HistoryItemBinding by lazy { ActivityBindingProvider(this, 2).bindStub() }
    val offer2Section: HistoryItemBinding by lazy { ActivityBindingProvider(this, 3).bindStub() }

    /** Set once the shimmer and the plans' animation started (once per activity). */
    var shimmerStarted = false

    var pendingFlag = false

    /**
     * Replaced in initView by the intent extra; it picks the header icon and the analytics label,
     * and 5 is the fallback.
     */
    var entryPoint = 5


    override fun createBinding() = ShimmerContentBinding.inflate(layoutInflater)

    override fun initData() {
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, q0_2(this, 3))

        // Every clickable view goes to DiscountActionHandler with its own index; timeText uses
        // index 0.
        onClick(binding.secondIconImage, DiscountActionHandler(this, 1))
        onClick(binding.titleText, DiscountActionHandler(this, 2))
        onClick(binding.sideLayout, DiscountActionHandler(this, 3))
        onClick(binding.footerLayout, DiscountActionHandler(this, 4))
        onClick(binding.bottomLayout, DiscountActionHandler(this, 5))
        onClick(binding.countText, DiscountActionHandler(this, 6))
        onClick(binding.noteText, DiscountActionHandler(this, 7))
        onClick(binding.extraText, DiscountActionHandler(this, 8))
        onClick(binding.timeText, DiscountActionHandler(this, 0))
    }

    override fun onResume() {
        super.onResume()
        // The remaining time is recomputed from the stored start, so the countdown stays correct
        // after time spent paused.
        updateCountdown()
    }

    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()
    }

    override fun onDestroy() {
        // Cancels the job and removes the listener under the same key used in initView, before the
        // base class tears down.
        disposable?.cancel(null)
        repository?.removeListener("ujjdso")
        super.onDestroy()
    }

    override fun createViewModel(): PurchasesViewModel {
        return ViewModelProvider(this)[PurchasesViewModel::class.java]
    }

    // Colors and bolds the first occurrence of part; returns the plain text when part is missing
    private fun highlightSpan(full: String, part: String): CharSequence {
        val spannable = SpannableString(full)
        // Worked example: full "Save 50% now" with part "50%" gives start 5 and end 8. The
        // exclusive-exclusive flags keep text inserted at either edge unstyled.
        val start = full.indexOf(part)
        if (start >= 0) {
            val end = start + part.length
            spannable.setSpan(ForegroundColorSpan(getColor(2131100530)), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannable
        }
        return full
    }

    /**
     * Months 1, 3 and 12 have their own labels; null or any other count falls to the default.
     */
    private fun monthLabel(monthType: Int?) = when (monthType) {
        1 -> R.string.frame111
        3 -> R.string.frame14
        12 -> R.string.consultant411
        else -> R.string.consultant41
    }

    // Fills one product card; during the limited offer the matched card also shows the struck-through price and the countdown
    private fun bindItem(
        idx: Int, item: GoodsItem, fresh: Boolean, matched: Boolean,
        title: TextView, price: TextView, off: TextView, bom: TextView,
        offer: () -> HistoryItemBinding
    ) {
        title.text = getString(monthLabel(item.monthType))
        price.text = item.actualPriceDisplay

        val hasDiscount = !item.discount.isNullOrEmpty()

        val isSelected = matched && selectedIndex == idx
        // During an offer, only the selected matched card shows the badge. Otherwise, any card
        // with a non-empty discount shows it.
        off.isVisible = if (fresh) isSelected else hasDiscount
        if (hasDiscount) off.text = "${item.discount}% OFF"

        if (isSelected && fresh) {
            bom.isVisible = true
            bom.text = item.originalPriceDisplay
            // OR-ing the flag adds strike-through while keeping the view's other paint flags.
            bom.paintFlags = bom.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            offer().also {
                // Only the first captured section is kept, so a later refresh matching another
                // card still drives the earlier timer views.
                if (countdownLayout == null) {
                    countdownLayout = it.detailLayout
                    timerHours = it.firstText
                    timerMinutes = it.secondText
                    timerSeconds = it.thirdText
                    timerTenths = it.fourthText
                }
            }
            // Now that the timer views may exist, this shows and starts the countdown.
            updateCountdown()
        } else bom.isVisible = false
    }

    fun refreshItems() {
        if (isActivityDestroyed()) return
        if (items == null) return

        // Start time of the limited offer, which lasts 30 minutes
        val offerStart = PrefStore.getLong("liakdenncauvshbcsa", 0L)
        // Example: an offer started 10 minutes ago gives 600000 ms elapsed, which is within
        // 1800000, so it is active. A stored 0 means no offer.
        val isLimitActive = offerStart != 0L && System.currentTimeMillis() - offerStart <= TimeUnit.MINUTES.toMillis(30)

        // While the offer runs, the first subscription product replaces the product with the same month type
        val repo = repository
        var matched = false
        if (isLimitActive) {
            val first = repo?.subscriptionProducts?.firstOrNull()
            val products = repo?.inAppProducts
            if (first != null && products != null) {
                // Example: in-app month types 1, 3 and 12 with a first subscription of type 12
                // replace index 2 and select it. If several share the type, the last one sets
                // selectedIndex.
                items = products.mapIndexed { idx, item ->
                    if (item.monthType == first.monthType) {
                        selectedIndex = idx
                        matched = true
                        first
                    } else item
                }
            }
            // With no match or no product lists, the plain in-app list is used.
            if (!matched) items = repo?.inAppProducts
        } else {
            items = repo?.inAppProducts
        }

        // Only indices 0 to 2 have cards. Outside an offer, the last recommended item wins the
        // selection.
        items?.forEachIndexed { idx, item ->
            if (!isLimitActive && item.isRecommend == 1) selectedIndex = idx
            when (idx) {
                0 -> bindItem(idx, item, isLimitActive, matched, binding.subtitleText, binding.detailText, binding.firstTextA, binding.firstTextB) { offer0Section }
                1 -> bindItem(idx, item, isLimitActive, matched, binding.priceText, binding.ratingText, binding.firstTextC, binding.firstTextD) { offer1Section }
                2 -> bindItem(idx, item, isLimitActive, matched, binding.labelText, binding.statusText, binding.firstTextE, binding.badgeText) { offer2Section }
            }
        }

        // Keeps the user's choice across refreshes by goodsId; it becomes null if that product is
        // no longer listed.
        selectedItem = if (selectedItem != null) {
            items?.find { it.goodsId == selectedItem?.goodsId }
        } else {
            items?.get(selectedIndex)
        }
        applyTabColors(selectedIndex)
    }

    fun selectItem(i: Int) {
        // An out-of-range index leaves the selection as it was. The colors and countText are still
        // updated, and applyTabColors ignores indices outside 0..2.
        if (i < (items?.size ?: 0)) {
            selectedIndex = i
            selectedItem = items?.get(i)
        }
        applyTabColors(i)
        binding.countText.text = getString(R.string.consult28)
    }

    private fun applyTabColors(i: Int) {
        // The selected card gets the bg_171618 background with syslocale text, and the other two
        // get bg_fe3900 with white text. Cards 0, 1 and 2 map to sideLayout, footerLayout and
        // bottomLayout, matching bindItem.
        if (i !in 0..2) return
        if (i == 2) {
            binding.sideLayout.setBackgroundResource(R.drawable.bg_fe3900_corner500)
            binding.subtitleText.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.detailText.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.footerLayout.setBackgroundResource(R.drawable.bg_fe3900_corner500)
            binding.priceText.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.ratingText.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.bottomLayout.setBackgroundResource(R.drawable.bg_171618_corner500)
            binding.labelText.setTextColor(ContextCompat.getColor(this, R.color.syslocale))
            binding.statusText.setTextColor(ContextCompat.getColor(this, R.color.syslocale))
        } else {
            if (i == 1) {
                binding.sideLayout.setBackgroundResource(R.drawable.bg_fe3900_corner500)
                binding.subtitleText.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.detailText.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.footerLayout.setBackgroundResource(R.drawable.bg_171618_corner500)
                binding.priceText.setTextColor(ContextCompat.getColor(this, R.color.syslocale))
                binding.ratingText.setTextColor(ContextCompat.getColor(this, R.color.syslocale))
            } else {
                binding.sideLayout.setBackgroundResource(R.drawable.bg_171618_corner500)
                binding.subtitleText.setTextColor(ContextCompat.getColor(this, R.color.syslocale))
                binding.detailText.setTextColor(ContextCompat.getColor(this, R.color.syslocale))
                binding.footerLayout.setBackgroundResource(R.drawable.bg_fe3900_corner500)
                binding.priceText.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.ratingText.setTextColor(ContextCompat.getColor(this, R.color.white))
            }
            binding.bottomLayout.setBackgroundResource(R.drawable.bg_fe3900_corner500)
            binding.labelText.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.statusText.setTextColor(ContextCompat.getColor(this, R.color.white))
        }
    }

    // Layout for users who already own the subscription
    fun hideContent() {
        binding.titleText.hide()
        binding.contentLayout.hide()
        binding.buttonRow.hide()
        binding.dividerTop.show()
        countdownLayout?.hide()
    }

    fun updateCountdown() {
        if (timerHours == null) return
        // Read before any change, so refreshItems runs only when the offer expires while the
        // countdown was on screen. Hiding it first means the nested refresh (offer now inactive)
        // cannot loop back here.
        val wasVisible = countdownLayout?.visibility == View.VISIBLE

        // No limited offer for VIP users
        if (PrefStore.getInt("zsgjwlti", 0) == 1) {
            countdownLayout?.visibility = View.GONE
            return
        }

        val offerStart = PrefStore.getLong("liakdenncauvshbcsa", 0L)
        if (offerStart == 0L) {
            countdownLayout?.visibility = View.GONE
        } else {
            val diff = System.currentTimeMillis() - offerStart
            val limit = TimeUnit.MINUTES.toMillis(30)
            if (diff <= limit) {
                // Example: an offer started 25 minutes ago leaves 300000 ms.
                remainingMillis = (limit - diff).coerceAtLeast(0)
                countdownLayout?.visibility = View.VISIBLE
                if (!limitEventSent) {
                    AnalyticsReporter.trackEvent("AT_Limit_home_enter", null)
                    limitEventSent = true
                }
            } else if (wasVisible) {
                // The offer ran out while shown: fall back to the regular products
                countdownLayout?.visibility = View.GONE
                refreshItems()
            }
        }

        if (countdownLayout?.visibility == View.VISIBLE) {
            // Cancelling first keeps only one timer ticking after repeated resumes or refreshes.
            countDownTimer?.cancel()
            countDownTimer = DiscountCountDownTimer(this, remainingMillis, 1).start()
        }
    }

    override fun initView(bundle: Bundle?) {
        setStatusBarDarkMode(!isNightMode())
        StatusBarUtils.setStatusBarColor(this, getColor(R.color.atbackground))
        binding.headerLayout.setPadding(0, statusBarHeight(), 0, 0)

        // The listener added below is keyed so onDestroy can remove it.
        repository = SubscriptionBillingManager.getInstance(this)
        // Removed again under the same id in onDestroy
        repository?.listeners?.add(Pair("ujjdso", ActivityFinishTask(this, 1)))

        entryPoint = intent.getIntExtra("likenncuvshbcsa", 5)
        // Entry points 6/10, 7/8 and 9 each get their own icon, and everything else gets the
        // default one.
        binding.iconImage.setImageResource(
            when (entryPoint) {
                6, 10 -> 2131623959
                7, 8  -> 2131623960
                9     -> 2131623949
                else  -> 2131623958
            }
        )

        binding.firstLabelA.text = highlightSpan(getString(R.string.code44), getString(R.string.premium))
        binding.firstLabelB.text = SpannableString(highlightSpan(getString(R.string.code46), getString(R.string.discount)))
        binding.firstLabelC.text = highlightSpan(getString(R.string.consult), getString(R.string.consult1))
        binding.firstLabelD.text = highlightSpan(getString(R.string.consult22), getString(R.string.discount_off))

        // When the flag is 1, the page reports a VIP view unless the entry point is 4, then hides
        // the content. It returns before the entry analytics, the observers and the cache load.
        if (PrefStore.getInt("zsgjwlti", 0) == 1) {
            if (intent.getIntExtra("likenncuvshbcsa", 5) != 4) {
                AnalyticsReporter.trackEvent("AT_subs_page_vip", null)
            }
            hideContent()
            return
        }

        // Entry points without a case, such as 3, 4 or 5, report no page event.
        when (entryPoint) {
            0  -> AnalyticsReporter.trackEventWithArg("AT_subs_page", "home")
            1  -> AnalyticsReporter.trackEventWithArg("AT_subs_page", "settings")
            6  -> AnalyticsReporter.trackEventWithArg("AT_subs_page", "gpt")
            10 -> AnalyticsReporter.trackEventWithArg("AT_subs_page", "DS")
            7  -> AnalyticsReporter.trackEventWithArg("AT_subs_page", "bot")
            8  -> AnalyticsReporter.trackEventWithArg("AT_subs_page", "content")
            2  -> AnalyticsReporter.trackEventWithArg("AT_subs_page", "HD")
            9  -> AnalyticsReporter.trackEventWithArg("AT_subs_page", "offline")
        }

        // Each stream is handled by DiscountActionHandler under its own index. Loading starts
        // last, after all three observers are attached.
        viewModel.getPurchasesLiveData().observe(this, FunctionObserver(1, DiscountActionHandler(this, 9)))
        viewModel.getCachedPurchases().observe(this, FunctionObserver(1, DiscountActionHandler(this, 10)))
        viewModel.getStateLiveData().observe(this, FunctionObserver(1, DiscountActionHandler(this, 11)))
        viewModel.startLoadingCache()
    }
}
