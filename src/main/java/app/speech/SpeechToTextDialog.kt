package app.speech

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.SystemClock
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import ads.mediation.BaseAd
import app.camera.AdCallback
import app.dialog.BaseVbDialogFragment
import app.dialog.DialogViewModel
import app.startup.AdManager
import app.translate.FileSettings
import app.translate.PrefStore
import app.ui.binding.SpreadViewBinding
import app.ui.setClickListener
import com.ai.language.open.translate.R
import com.ai.language.open.translate.ui.trans.MicrophonePermissionObserver
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Voice input: listens through Android's SpeechRecognizer in languageCode while it shows, then
 * hands the recognized text to resultCallback. Without the microphone permission it asks first
 * and starts once the screen comes back with it. If listening cannot start, dismissCallback runs
 * instead. lastText names where it was opened from (for the analytics).
 */
class SpeechToTextDialog(private val opener: FragmentActivity?) : BaseVbDialogFragment<SpreadViewBinding, DialogViewModel>() {
    /** The fragment manager makes it again through this one (after a rotation, say). */
    constructor() : this(null)

    val hostActivity: FragmentActivity get() = opener ?: requireActivity()
    val logTag = "SpeechToTextDialog"
    var lastText = ""
    var languageCode = ""
    var resultCallback: ((String) -> Unit)? = null
    var dismissCallback: (() -> Unit)? = null
    /** Told when the user cancels the dialog (back or a tap outside) without a result. */
    var callbackDispatcher: DialogInterface.OnCancelListener? = null

    /** The text heard so far, partial or final (onResults hands this on). */
    var recognizedText = ""

    /** The last SpeechRecognizer error code. */
    var errorState = 0

    val speechRecognizer: SpeechRecognizer by lazy {
        SpeechRecognizer.createSpeechRecognizer(hostActivity).apply {
            setRecognitionListener(SpeechRecognitionListener(this@SpeechToTextDialog))
        }
    }

    val listeningIntent: Intent
        get() = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode)
            .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)

    var bannerAd: BaseAd? = null
    var lastBannerLoadTime = 0L
    var bannerLoading = false
    var bannerVisible = true
    var bannerJob: Job? = null

    override fun getBindingClass(): Class<SpreadViewBinding> = SpreadViewBinding::class.java

    override fun getViewModelClass(): Class<DialogViewModel> = DialogViewModel::class.java

    /** Listens now if the microphone may be used, otherwise asks for it first. */
    fun startListening(activity: FragmentActivity) {
        if (XXPermissions.isGranted(activity, Manifest.permission.RECORD_AUDIO)) {
            StartListeningCoroutine(this).invoke()
            return
        }
        activity.lifecycle.addObserver(MicrophonePermissionObserver(this))
        XXPermissions.with(activity).permission(Manifest.permission.RECORD_AUDIO).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {}

            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                dismissCallback?.invoke()
            }
        })
    }

    /** 1 ready, 2 speech began, 3 final results (closes), 4 partial result, 5 error. */
    fun setState(state: Int) {
        val views = binding ?: return
        when (state) {
            1, 2 -> {
                views.spreadView.visibility = View.VISIBLE
                views.titleText.setText(R.string.speech_listening)
            }
            3 -> dismissAllowingStateLoss()
            4 -> views.valueText.text = recognizedText
            5 -> {
                views.spreadView.visibility = View.GONE
                views.titleText.setText(R.string.speech_try_again)
            }
        }
    }

    override fun setUpViews() {
        val views = binding!!
        views.subtitleText.text = FileSettings.getLanguageName(languageCode) ?: languageCode
        views.valueText.text = ""
        setState(1)
    }

    override fun setUpListeners() {
        val views = binding!!
        setClickListener(views.iconStart, SpeechClickHandler(this, 0))
        setClickListener(views.iconEnd, SpeechClickHandler(this, 1))
        setClickListener(views.spreadView, SpeechClickHandler(this, 2))
    }

    override fun onResume() {
        super.onResume()
        val remaining = 20000L - (SystemClock.elapsedRealtime() - lastBannerLoadTime)
        if (bannerJob?.isActive != true) {
            bannerJob = lifecycleScope.launch { ListeningWatchdogCoroutine(remaining, this@SpeechToTextDialog, false)(this) }
        }
    }

    /** Shows the voice page's banner in the header, as the screens do (AdCallback kind 14). */
    fun loadBanner(forceShow: Boolean, retry: Boolean) {
        val views = binding ?: return
        if (PrefStore.getInt("zsgjwlti", 0) > 0) {
            views.headerLayout.visibility = View.GONE
            views.separatorBottom.visibility = View.GONE
            bannerVisible = false
            return
        }
        val last = lastBannerLoadTime
        lastBannerLoadTime = SystemClock.elapsedRealtime()
        bannerLoading = true
        val ad = AdManager.showBanner(
            hostActivity, views.headerLayout, "AT_S2t_banner", false, forceShow, 0,
            AdCallback(this, last, 14), 40
        )
        bannerLoading = false
        if (ad != null) bannerAd = ad
        bannerVisible = bannerAd != null
        views.headerLayout.visibility = if (bannerVisible) View.VISIBLE else View.GONE
        views.separatorBottom.visibility = if (bannerVisible) View.VISIBLE else View.GONE
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        callbackDispatcher?.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        speechRecognizer.cancel()
        speechRecognizer.destroy()
    }
}
