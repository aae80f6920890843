/*
 * Shows a two-button prompt with a native ad area and refuses back presses with a short sideways
 * shake. Each resume calls loadAd, which runs a chain of checks before asking AdManager for a
 * native ad in rlAd: a stored flag, the app's ad gate, the launch report and a 500 ms repeat
 * guard. The loader that request returns is kept in adLoader and shown when the dialog is
 * dismissed, so a loaded ad appears after either button closes the dialog. Callers set onCancel
 * beforehand, and only the confirm button runs it.
 */
package app.ads3

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.os.SystemClock
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import ads.mediation.NativeAd2
import app.dialog.BaseVbDialogFragment
import app.dialog.DialogViewModel
import app.startup.AdManager
import app.translate.PrefStore
import app.ui.onClick
import app.ui.binding.TextPairBinding
import com.ai.language.open.translate.R
import com.ai.language.open.translate.app.BaseApplication

@StabilityInferred(parameters = 0)
class AdPromptDialog : BaseVbDialogFragment<TextPairBinding, DialogViewModel>() {
    private val bindingClass: Class<TextPairBinding> = TextPairBinding::class.java
    override fun getBindingClass(): Class<TextPairBinding> {
        return bindingClass
    }

    private val viewModelClass: Class<DialogViewModel> = DialogViewModel::class.java
    override fun getViewModelClass(): Class<DialogViewModel> {
        return viewModelClass
    }

    var onCancel: (() -> Unit)? = null
    var adLoader: NativeAd2? = null

    /** When loadAd last asked for the ad (elapsed ms). */
    private var lastLoadTime = 0L

    /**
     * A load asked for under 500 ms after the previous one only keeps the ad area as it is, as the
     * banner dialogs do with their repeated calls.
     */
    private val skipAdLoad: Boolean
        get() {
            val now = SystemClock.elapsedRealtime()
            // The range starts at 1, so a gap of 0 ms is not a repeat. With the previous load at
            // 10000 and now at 10300, the 300 ms gap skips the load, while now at 10600 does not.
            // Reading this property also moves lastLoadTime to now, so it must be read once per
            // load attempt.
            val repeated = now - lastLoadTime in 1L until 500L
            lastLoadTime = now
            return repeated
        }

    override fun setUpViews() {}

    override fun onBackKeyPressed(): Boolean {
        val content = binding.root
        // Four 100 ms steps played in order move the root through 0, 10, -10, 10 and back to 0 px
        // over 400 ms, so it ends where it started.
        val shakeAnimator1 = ObjectAnimator.ofFloat(content, "translationX", 0f, 10f).apply { duration = 100 }
        val shakeAnimator2 = ObjectAnimator.ofFloat(content, "translationX", 10f, -10f).apply { duration = 100 }
        val shakeAnimator3 = ObjectAnimator.ofFloat(content, "translationX", -10f, 10f).apply { duration = 100 }
        val shakeAnimator4 = ObjectAnimator.ofFloat(content, "translationX", 10f, 0f).apply { duration = 100 }
        val shakeAnimatorSet = AnimatorSet()
        shakeAnimatorSet.playSequentially(
            shakeAnimator1,
            shakeAnimator2,
            shakeAnimator3,
            shakeAnimator4
        )
        shakeAnimatorSet.start()
        // Returning true consumes the back press, so the dialog stays open.
        return true
    }

    override fun setUpListeners() {
        binding.apply {
            footerText.text = getString(
                R.string.ads_applovin_open_page_2,
                getString(R.string.ads_interest_click_found_2)
            )
            btnCancel.onClick {
                dismissAllowingStateLoss()
            }
            btnConfirm.onClick {
                // The confirm button runs onCancel before closing, while the cancel button only
                // closes.
                onCancel?.invoke()
                dismissAllowingStateLoss()
            }
        }
    }

    fun loadAd(isForeground: Boolean) {
        if (isDetached) return
        // A positive value under this key hides the ad area and skips every later check.
        if (PrefStore.getInt("zsgjwlti", 0) > 0) {
            binding.rlAd.visibility = View.GONE
            return
        }
        if (!BaseApplication.canLoadAds()) {
            // When loading is not allowed, the area stays shown only if an earlier request already
            // returned a loader.
            binding.rlAd.visibility = if (adLoader == null) View.GONE else View.VISIBLE
            return
        }
        if (BaseApplication.isLaunchReported) {
            binding.rlAd.visibility = if (adLoader == null) View.GONE else View.VISIBLE
            return
        }
        // skipAdLoad is read only after the checks above pass, so those early returns leave
        // lastLoadTime unchanged.
        if (skipAdLoad) {
            binding.rlAd.visibility = if (adLoader == null) View.GONE else View.VISIBLE
            return
        }
        binding.rlAd.visibility = View.VISIBLE
        // A null return keeps any earlier adLoader, so the final visibility depends on whether any
        // request ever returned one.
        AdManager.showNativeAd(
            activity,
            binding.rlAd,
            "AT_Quit_native",
            R.layout.dialog_question_feedback,
            isForeground,
            {
            }
        )?.let { adLoader = it }
        binding.rlAd.visibility = if (adLoader == null) View.GONE else View.VISIBLE
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The stored ad is shown before the base dismissal runs.
        adLoader?.show()
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // Every resume passes false for isForeground.
        loadAd(false)
    }

}
