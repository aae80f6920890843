/*
 * Shows a rating prompt that starts fetching Play review info as soon as its views are set up. A
 * good rating then launches the in-app review, while a bad one swaps in a feedback text box. Its
 * layouts come from lazily inflated view stubs chosen by mode, and RatingClickAction kinds 0 to 5
 * carry click, text and result events back into this class. submitRating relies on reviewJob
 * having been started in setUpViews. GuidePrompter.ratingShowing is raised there and lowered in
 * onDismiss, and onDetach records a show count and timestamp.
 */
package app.ui2

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelStoreOwner as j1_2
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsReporter
import app.chat.FunctionObserverWrapper
import app.dialog.BaseVbDialogFragment
import app.dialog.BottomSheetHeightRunnable
import app.translate.GuidePrompter
import app.translate.PrefStore
import app.transport.CallbackDispatcher
import app.ui.binding.DialogButtonsBinding
import app.ui.binding.RatingItemBinding
import app.ui.binding.TranslateInputBinding
import app.ui.setClickAction
import com.ai.language.open.translate.R
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class RatingDialog : BaseVbDialogFragment<TranslateInputBinding, TranslateViewModel>() {
    /**
     * Set in setUpViews. Its result is null when no ReviewManager exists or the request failed,
     * and submitRating treats null as dismiss-only.
     */
    @JvmField
    var reviewJob: Deferred<ReviewInfo?>? = null
    @JvmField
    var hasRated: Boolean = false
    /**
     * The looping star animation started in setUpViews for the rating layout.
     */
    @JvmField
    var starsJob: Job? = null
    /**
     * Fixed at construction, so LazyProvider kind 0 and the branch in setUpViews see the same mode
     * for the dialog's whole life.
     */
    @JvmField
    val mode: AdLoadState = AdLoadState.RATING

    /**
     * The first read inflates stubOne, and later reads return the same binding.
     */
    @JvmField
    val ratingBinding: Lazy<Any?> =
        lazy(LazyProvider(this, 1))
    @JvmField
    val selectBinding: Lazy<Any?> =
        lazy(LazyProvider(this, 3))
    /**
     * Resolves to ratingBinding or selectBinding by mode. submitRating hides its root to make room
     * for the feedback input.
     */
    @JvmField
    val currentBinding: Lazy<Any?> =
        lazy(LazyProvider(this, 0))

    /**
     * Null when ReviewManagerFactory.create throws, so each use checks for null before casting.
     */
    @JvmField
    val reviewManager: Lazy<Any?> =
        lazy(LazyProvider(this, 2))

    override fun createViewModel(): TranslateViewModel {
        return com.facebook.c0_2(this as j1_2).v(
            TranslateViewModel::class.java
        )
    }

    override fun getBindingClass(): Class<TranslateInputBinding> =
        TranslateInputBinding::class.java

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): TranslateInputBinding {
        return TranslateInputBinding.inflate(inflater)
    }

    override fun getViewModelClass(): Class<TranslateViewModel> =
        TranslateViewModel::class.java

    override fun setUpListeners() {
        // Routes the view model's result through kind 0, which shows a toast and re-enables the
        // feedback confirm button.
        viewModel.result.observe(
            this,
            FunctionObserverWrapper(
                13, RatingClickAction(this, 0)
            )
        )
    }

    override fun setUpViews() {
        GuidePrompter.ratingShowing = true
        try {
            // Requests the review info up front so it is ready once the user rates
            reviewJob = lifecycleScope.async {
                // Without a manager the deferred completes with null right away instead of
                // failing.
                if (reviewManager.value == null) {
                    return@async null
                }
                try {
                    (reviewManager.value as ReviewManager).requestReview()
                } catch (e: Exception) {
                    e.stackTraceToString()
                    null
                }
            }
        } catch (th: Throwable) {
            th.stackTraceToString()
        }
        val binding = binding
        binding.hintText.setText(getString(R.string.text_hint, getString(R.string.rate_desc_1)))
        // Only the branch taken here reads its lazy layout, so only that stub gets inflated.
        when (mode.ordinal) {
            0 -> {
                getRatingBinding().ratingBar.setOnRatingChangeListener(
                    CallbackDispatcher(
                        this,
                        10
                    )
                )
                getRatingBinding().btnConfirm.setClickAction(RatingClickAction(this, 1))
                AnalyticsReporter.trackEvent("AT_GT_rate_popup1_show", null)
                // Steps the stars from 0 to 5 over and over while the scope is active
                starsJob = lifecycleScope.launch {
                    val interval = 200L
                    while (isActive) {
                        // One cycle sets 0, 1, 2, 3, 4 and 5 stars 200 ms apart, then waits one
                        // more interval: 7 × 200 = 1400 ms per loop.
                        for (star in 0 until 6) {
                            getRatingBinding().ratingBar.rating = star.toFloat()
                            delay(interval)
                        }
                        delay(interval)
                    }
                    getRatingBinding().ratingBar.rating = 0.0f
                }
            }

            1 -> {
                (selectBinding.value as DialogButtonsBinding).btnGood
                    .setClickAction(RatingClickAction(this, 2))
                (selectBinding.value as DialogButtonsBinding).btnNotGood
                    .setClickAction(RatingClickAction(this, 3))
                AnalyticsReporter.trackEvent("AT_GT_rate_popup2_show", null)
            }
        }
        // The feedback controls are wired in every mode, and they stay hidden until submitRating
        // shows clEdt after a bad rating.
        binding.btnConfirm.setClickAction(RatingClickAction(this, 4))
        binding.inputEdit.addTextChangedListener(
            TextChangedWatcher(
                RatingClickAction(this, 5)
            )
        )
        binding.inputEdit.hint = getString(R.string.feed_hint)
    }

    fun getRatingBinding(): RatingItemBinding {
        // The cast holds because LazyProvider kind 1 returns a RatingItemBinding.
        return ratingBinding.value as RatingItemBinding
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        GuidePrompter.ratingShowing = false
    }

    override fun onDetach() {
        super.onDetach()
        // Increments the stored counter. A missing key reads as 0, so the first detach stores 1.
        PrefStore.put(
            PrefStore.getInt("xukaPqYMZR", 0) + 1,
            "xukaPqYMZR"
        )
        PrefStore.put(System.currentTimeMillis(), "YdWcyWiswk")
    }

    companion object {
        @JvmStatic
        public fun submitRating(ratingDialog: RatingDialog, rating: Boolean) {
            // Stored before branching, so the flag is set for good and bad ratings alike.
            PrefStore.put(true, "atHbWCNBXE")
            ratingDialog.lifecycleScope.launch {
                if (!rating) {
                    // Low rating: switch to the feedback input instead of the store review
                    delay(300L)
                    // Stops if the fragment detached during the 300 ms delay, before any binding
                    // is touched.
                    if (ratingDialog.isDetached) {
                        return@launch
                    }
                    val binding = ratingDialog.binding
                    (ratingDialog.currentBinding.value as androidx.viewbinding.ViewBinding).root.visibility = View.GONE
                    binding.clEdt.visibility = View.VISIBLE
                    // Focuses the field first, then asks the input method to show the keyboard for
                    // it.
                    binding.inputEdit.requestFocus(); ratingDialog.requireContext().getSystemService(InputMethodManager::class.java).showSoftInput(binding.inputEdit, 0)
                    val window = ratingDialog.dialog?.window
                    val view = ratingDialog.view
                    if (view != null) {
                        // Posted so it runs from the view's message queue after this visibility
                        // change.
                        view.post(BottomSheetHeightRunnable(view, 1))
                    }
                    window?.setSoftInputMode(18)
                    return@launch
                }
                // Suspends until the request started in setUpViews finishes. A null reviewJob also
                // yields null.
                val reviewInfo = ratingDialog.reviewJob?.await()
                if (reviewInfo == null) {
                    ratingDialog.dismissAllowingStateLoss()
                    return@launch
                }
                // Without an activity the review cannot be launched, and this path returns without
                // dismissing.
                val activity = ratingDialog.activity ?: return@launch
                if (ratingDialog.reviewManager.value != null) {
                    try {
                        (ratingDialog.reviewManager.value as ReviewManager).launchReview(activity, reviewInfo)
                    } catch (e: Exception) {
                        e.stackTraceToString()
                    }
                }
                // Dismisses whether the review launched, threw, or had no manager.
                ratingDialog.dismissAllowingStateLoss()
            }
        }
    }
}
