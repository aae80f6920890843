package app.billing

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.app.AppCompatActivity as HostActivity
import app.analytics.AnalyticsReporter
import app.data2.GoodsItem
import app.dialog.BaseVbDialog
import app.dialog.LoadingDialog
import app.translate.GuidePrompter
import app.translate.PrefStore
import app.ui.binding.ShimmerPlaceholderBinding
import app.ui.onDebounceClick
import app.ui.onSafeClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Dialog offering the ad-free purchase, opened either from the home screen
 * or from ads (see [source]).
 */
class SubscriptionDialog(activity: HostActivity) : BaseVbDialog<ShimmerPlaceholderBinding>(activity) {


    /**
     * Host activity, released when the dialog is dismissed.
     */
    var hostActivity: HostActivity? = activity

    /**
     * Holds the billing client and the loaded SKU details.
     */
    var skuCache: BillingManager? = null

    /**
     * Lazy initialization of the loading indicator.
     */
    val loadingDialogLazy = lazy { LoadingDialog(context) }

    /**
     * Source indicator (0 for home screen, others for ads).
     */
    var source = 0

    /**
     * Product chosen for purchase.
     */
    var selectedSku: GoodsItem? = null

    /**
     * Job cancelled when the dialog is dismissed.
     */
    var pendingJob: Job? = null

    override fun getBindingClass(): Class<ShimmerPlaceholderBinding> {
        return ShimmerPlaceholderBinding::class.java
    }

    /**
     * Sets up UI listeners for interaction within the dialog.
     */
    override fun setUpListeners() {
        // Requires the binding to be inflated before listeners are set.
        val b = binding!!
        b.thumbnailImage.onSafeClick(DialogClickAction(this, 0))
        // The 1000 ms debounce allows at most one pay tap per second.
        b.detailText.onDebounceClick(1000L, DialogClickAction(this, 1))
        // The empty listener consumes taps on the dialog card so they do not reach the root
        // listener.
        b.contentLayout.onSafeClick {
        }
        b.footerText.onSafeClick(DialogClickAction(this, 2))
        b.root.onSafeClick(DialogClickAction(this, 3))
    }

    /**
     * Styles the window, logs the show event, highlights part of the subtitle
     * and starts loading the products on a background dispatcher.
     */
    override fun setUpViews() {
        // A transparent, full-screen window lets the layout fill the screen and draw its own
        // background.
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        // Stays true while the dialog is open; dismiss resets it.
        GuidePrompter.blockingDialogShowing = true
        AnalyticsReporter.trackEventWithArg("AT_ads_free_show", if(source == 0) "home" else "ads")
        // The timestamp is stored only for source 1. Other non-zero sources are still logged as
        // "ads".
        if(source == 1) {
            PrefStore.put(System.currentTimeMillis(), "Yaoaadliidfa8dkgdsdagasdaSdRhu")
        }
        val sellText = context.getString(2131820544)
        val restoreTitleStr = context.getString(2131820545)
        val restoreTitle = SpannableString(sellText)
        // If the title is not found in the sell text, indexOf gives -1 and the subtitle stays
        // unstyled. For example, "Restore purchase here" with "Restore purchase" gives spans 0 to
        // 16.
        val sIndex = sellText.indexOf(restoreTitleStr)
        if (sIndex >= 0) {
            val eIndex = sIndex + restoreTitleStr.length
            val primaryColor = context.getColor(2131100490)
            restoreTitle.setSpan(ForegroundColorSpan(primaryColor), sIndex, eIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            restoreTitle.setSpan(StyleSpan(Typeface.BOLD), sIndex, eIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding!!.subtitleText.text = restoreTitle
        // Products load on the IO dispatcher in the dialog's lifecycle scope.
        lifecycleScope.launch(Dispatchers.IO) {
            PayDialogSetupCoroutine(this@SubscriptionDialog).run()
        }
    }

    fun getLoadingDialog(): LoadingDialog {
        return loadingDialogLazy.value as LoadingDialog
    }
    /**
     * Dismisses the dialog and clears resources to prevent memory leaks.
     */
    override fun dismiss() {
        // The flag and activity reference are cleared before the guarded cleanup, so they are
        // reset even if cleanup throws.
        GuidePrompter.blockingDialogShowing = false
        hostActivity = null

        // Cleanup errors, such as a null binding, are swallowed so super.dismiss always runs.
        try {
            val b = binding
            b!!.shimmerLayout.stopShimmer()
            pendingJob?.cancel(null)
            skuCache?.listeners?.clear()

        } catch (e: Throwable) {
        }
        super.dismiss()
    }

    /**
     * Shows the title built around [s] with [s] highlighted, then starts the shimmer.
     */
    fun showRestoredMessage(s: String) {
        val sellText =   context.getString(2131820547, s)
        val text =context.getString(2131820546, sellText)
        val restoreTitle = SpannableString(text)
        // If the formatted part is not found, the title is shown without color or bold.
        val sIndex = text.indexOf(sellText)
        if (sIndex >= 0) {
            val eIndex = sIndex + sellText.length
            val primaryColor = context.getColor(2131100528)
            restoreTitle.setSpan(ForegroundColorSpan(primaryColor), sIndex, eIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            restoreTitle.setSpan(StyleSpan(Typeface.BOLD), sIndex, eIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding!!.titleText.text = restoreTitle
        binding!!.shimmerLayout.startShimmer()
        // lifecycleScope runs on the main dispatcher, so payLoading starts on the UI thread.
        lifecycleScope.launch {
            ShimmerStartCoroutine(this@SubscriptionDialog).run()
        }
    }
}
