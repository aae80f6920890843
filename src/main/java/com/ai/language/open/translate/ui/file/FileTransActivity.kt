/*
 * Shows one document-translation screen. A file arrives as the intent's data Uri, which start
 * sets, and handleSelectedFile shows its name, size and icon on the pick page. When the MIME type
 * is known, it also asks the view model for file info behind a loading dialog. The pick, progress,
 * result, failed and guide pages are lazily created bindings, and showOnlyPage keeps a single
 * child of binding.frameLayout visible. onResume and loadNativeAd share the adUnavailable,
 * adEnabled, lastResumeTime and lastAdAttemptTime fields and a polling job to decide when
 * binding.overlayLayout shows a native ad.
 */
package com.ai.language.open.translate.ui.file

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.provider.OpenableColumns
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.FileProvider
import androidx.core.view.children
import androidx.fragment.app.q0_2
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsReporter
import app.analytics.TransActionHandler
import app.ui.binding.SimpleTextBinding2 as FileFailedBinding
import app.ui.binding.CardItemBinding as FileGuideBinding
import app.ui.binding.DetailCardBinding as FilePickBinding
import app.ui.binding.LoadingProgressBinding as FileProcessBinding
import app.ui.binding.ItemSettingsBinding as FileResultBinding
import app.ui.binding.FrameContainerBinding
import app.camera.AdCallback
import app.translate.AppHelper
import app.translate.FileSettings
import app.translate.FileTypes
import app.translate.FileUtils
import app.translate.OpenMultipleDocumentsContract
import app.translate.PrefStore
import app.translate.ToastUtils
import app.translate.TranslationManager
import app.dialog.LoadingDialog
import app.ui.getStatusBarHeight
import app.ui.isNightMode
import app.ui.setOnSafeClick
import app.file.translate.FileTransClickListener
import app.file.translate.FileTransLazyProvider
import app.file.translate.FileTransPermissionCallback
import app.file.translate.FileTransViewModel
import app.file.translate.pollStatus
import app.startup.AdManager
import ads.mediation.NativeAd2
import picker.PickResultCallback as FilePickResultCallback
import app.statusbar.StatusBarUtils
import app.core.runtime.TaskDispatcher
import app.util2.FileRecord
import app.util2.MiscUtils
import com.ai.language.open.translate.R
import com.ai.language.open.translate.app.BaseApplication
import com.ai.language.open.translate.ui.base.BaseActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

@StabilityInferred(parameters = 0)
class FileTransActivity : BaseActivity<FrameContainerBinding, FileTransViewModel>() {

    /**
     * Uri of the current file, read from the intent in initData; openFileWithViewer does nothing
     * while it is null.
     */
    var fileUri: Uri? = null
    /**
     * Path of the file that shareFile opens; shareFile returns at once while it is null.
     */
    var filePath: String? = null
    lateinit var fileHelper: FileRecord
    /**
     * Temporary copy named by the KEY_TEMP_PATH extra; onDestroy deletes it unless
     * launchedExternally is set.
     */
    var tempPath: String? = null
    /**
     * Job running pollStatus, launched from onResume; at most one is started while an earlier one
     * is still active.
     */
    private var refreshJob: Job? = null
    /**
     * Elapsed-realtime stamp, set only when loadNativeAd passes all its checks and requests an ad;
     * onResume measures its 20 s gap from it.
     */
    var lastResumeTime = 0L
    /**
     * Stamp of each loadNativeAd call that gets past the stored-flag and launch checks; used for
     * the 500 ms repeat check.
     */
    private var lastAdAttemptTime = 0L
    var nativeAd: NativeAd2? = null

    val supportedTypes = FileTypes.mimeTypes.values.toTypedArray()

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity starts, as result launchers require.
     */
    val filePickerLauncher = registerForActivityResult(
        OpenMultipleDocumentsContract(),
        FilePickResultCallback(this, 6)
    )

    /**
     * Opens the file passed as intent data right away; with no data nothing is loaded here.
     */
    override fun initData() {
        fileUri = intent.data
        intent.type
        if (fileUri == null) return
        handleSelectedFile(fileUri!!)
    }

    override fun onDestroy() {
        loadingDialog?.dismiss()
        // A still-visible progress page means the translation did not finish;
        // FileTypes.stopTracked keeps this stop event from being sent twice.
        if (processBinding.root.visibility == View.VISIBLE && !FileTypes.stopTracked) {
            FileTypes.stopTracked = true
            AnalyticsReporter.trackEvent("AT_File_trans_trans_stop", null)
        }
        nativeAd?.show()
        // The temporary file is kept once openFileWithViewer has launched another app; otherwise
        // it is deleted here.
        if (tempPath != null && !launchedExternally) {
            File(tempPath!!).delete()
        }
        super.onDestroy()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarDarkMode(!isNightMode(this))
        StatusBarUtils.setStatusBarColor(this, getColor(R.color.color_F7F7F7))
        val statusBarHeight = getStatusBarHeight()
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.root.setPadding(0, statusBarHeight, 0, 0)
        onBackPressedDispatcher.addCallback(this, q0_2(this, 5))
        tempPath = intent?.getStringExtra("KEY_TEMP_PATH")
        // Boolean extras that are absent read as false; the previous field value is used only when
        // there is no intent.
        simpleGuide = intent?.getBooleanExtra("KEY_SIMPLE_GUIDE", false) ?: simpleGuide
        showSimpleGuide = intent?.getBooleanExtra("KEY_SHOW_SIMPLE_GUIDE", false) ?: showSimpleGuide
        binding.iconView.setOnSafeClick(FileTransClickListener(this, 1))

        val pickBind = pickBinding
        pickBind.iconOne.setOnSafeClick(FileTransClickListener(this, 2))
        pickBind.leftFrame.setOnSafeClick(FileTransClickListener(this, 3))
        pickBind.rightFrame.setOnSafeClick(FileTransClickListener(this, 4))
        pickBind.iconFour.setOnSafeClick(FileTransClickListener(this, 5))
        pickBind.iconThree.setOnSafeClick(FileTransClickListener(this, 6))
        pickBind.contentLayout.setOnSafeClick(FileTransClickListener(this, 7))

        processBinding.messageText.setOnSafeClick(FileTransClickListener(this, 8))

        val shareBind = shareBinding
        shareBind.iconOne.setOnSafeClick(FileTransClickListener(this, 9))
        shareBind.iconThree.setOnSafeClick(FileTransClickListener(this, 10))
        shareBind.titleText.setOnSafeClick(FileTransClickListener(this, 11))
        shareBind.contentLayout.setOnSafeClick(FileTransClickListener(this, 12))
    }

    /**
     * Fills both language labels on the pick page and builds the language tip on the result page.
     * The span helper gets the target name and its start offset, builder.length minus the name
     * length. For a 27-character tip ending in "French", that offset is 21.
     */
    fun updateFileInfo() {
        val sourceName = FileSettings.getSourceLanguageName()
        val targetName = FileSettings.getTargetLanguageName()
        pickBinding.primaryText.text = sourceName
        pickBinding.secondaryText.text = targetName
        val tipText = shareBinding.subtitleText
        val builder = SpannableStringBuilder()
        builder.append(getString(R.string.file_trans_language_tip, sourceName, targetName))
        com.bumptech.glide.d_2.h(
            builder,
            targetName,
            builder.length - targetName.length,
            false,
            getColor(R.color.color_theme),
            null,
            20
        )
        tipText.text = SpannedString(builder)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the labels follow the current FileSettings.
        updateFileInfo()
        try {
            // Time left until 20 s have passed since the last native ad load
            var gap = 20000L - (SystemClock.elapsedRealtime() - lastResumeTime)

            // With a poll job active, the job is cancelled and a load tried now if the 20 s have
            // passed or the ad is unavailable or disabled. For example, a last load 25 s ago gives
            // a gap of -5000. After a successful request, lastResumeTime is fresh and the
            // recomputed gap is about 20000. Otherwise the running job is left and the method
            // returns.
            if (refreshJob?.isActive == true) {
                if (gap <= 0 || adUnavailable || !adEnabled) {
                    refreshJob?.cancel(null)
                    loadNativeAd(false)
                    gap = 20000L - (SystemClock.elapsedRealtime() - lastResumeTime)
                } else {
                    return
                }
            }

            // A new job starts only when none is running, waiting the computed gap.
            if (refreshJob == null || refreshJob?.isActive == false) {
                refreshJob = lifecycleScope.launch { pollStatus(gap, this@FileTransActivity) }
            }
        } catch (e: Throwable) {
            e.message
        }
    }

    /**
     * Checks run in a fixed order, each returning early. A positive stored flag hides the ad area
     * and clears adEnabled. Launch reported, a repeat within 500 ms, isAdAllowed false, or paused
     * keep the current ad's visibility. Only when all pass does it stamp lastResumeTime and call
     * AdManager.
     */
    fun loadNativeAd(forceRefresh: Boolean) {
        try {
            if (isActivityDestroyed()) return

            if (PrefStore.getInt("zsgjwlti", 0) > 0) {
                binding.overlayLayout.visibility = View.GONE
                binding.footerDivider.visibility = View.GONE
                adEnabled = false
                return
            }

            val config = BaseApplication.dispatchPool

            // While BaseApplication.isLaunchReported is true no ad is requested; a held ad stays
            // visible.
            if (BaseApplication.isLaunchReported) {
                binding.overlayLayout.visibility = if (nativeAd != null) View.VISIBLE else View.GONE
                binding.footerDivider.visibility = if (nativeAd != null) View.VISIBLE else View.GONE
                adUnavailable = true
                return
            }

            val now = SystemClock.elapsedRealtime()
            val timeSinceLastAttempt = now - lastAdAttemptTime
            // The stamp is updated before the check below, so calls at 1000 ms and 1300 ms (300
            // apart) skip the request. Two calls in the same millisecond (0 apart) do not skip it.
            lastAdAttemptTime = now

            // Calls repeated within 500 ms only refresh the visibility
            if (timeSinceLastAttempt in 1..499) {
                binding.overlayLayout.visibility = if (nativeAd != null) View.VISIBLE else View.GONE
                binding.footerDivider.visibility = if (nativeAd != null) View.VISIBLE else View.GONE
                return
            }

            if (!config.isAdAllowed()) {
                binding.overlayLayout.visibility = if (nativeAd != null) View.VISIBLE else View.GONE
                binding.footerDivider.visibility = if (nativeAd != null) View.VISIBLE else View.GONE
                adUnavailable = true
                return
            }

            // No request while paused; adUnavailable is set so the next onResume reloads.
            if (paused) {
                binding.overlayLayout.visibility = if (nativeAd != null) View.VISIBLE else View.GONE
                binding.footerDivider.visibility = if (nativeAd != null) View.VISIBLE else View.GONE
                adUnavailable = true
                return
            }

            adUnavailable = false
            // AdCallback receives the stamp from before this attempt.
            val previousResumeTime = lastResumeTime
            lastResumeTime = SystemClock.elapsedRealtime()
            binding.overlayLayout.visibility = View.VISIBLE
            adEnabled = true
            val availableAd = AdManager.showNativeAd(
                activity = this,
                container = binding.overlayLayout,
                adKey = "AT_File_native",
                layoutResId = R.layout.ad_native_base_h2_file_xib,
                forceRefresh = forceRefresh,
                callback = AdCallback(this, previousResumeTime, 6)
            )

            if (availableAd != null) {
                nativeAd = availableAd
            }
            // A null result keeps any earlier nativeAd, so the area stays visible with the old ad.
            // adUnavailable is set only when no ad has ever been held.
            val callbackReturnedImmediate = nativeAd != null
            binding.overlayLayout.visibility = if (callbackReturnedImmediate) View.VISIBLE else View.GONE
            binding.footerDivider.visibility = if (callbackReturnedImmediate) View.VISIBLE else View.GONE
            adUnavailable = !callbackReturnedImmediate
        } catch (e: Throwable) {
            e.message
        }
    }

    /**
     * Each page binding is created on first access through FileTransLazyProvider with its own
     * index.
     */
    val guideBinding: FileGuideBinding by lazy(FileTransLazyProvider(this, 2))

    val pickBinding: FilePickBinding by lazy(FileTransLazyProvider(this, 3))

    val processBinding: FileProcessBinding by lazy(FileTransLazyProvider(this, 4))

    val shareBinding: FileResultBinding by lazy(FileTransLazyProvider(this, 1))

    private val failedBinding: FileFailedBinding by lazy(FileTransLazyProvider(this, 0))

    /**
     * When set, a failure also reports the guide sample as failed and then clears this flag.
     */
    var guideSampleActive = false
    var loadingDialog: LoadingDialog? = null

    var simpleGuide = false
    var showSimpleGuide = false
    /**
     * Starts true, so the first onResume that finds an active job cancels it and reloads.
     */
    var adUnavailable = true
    var adEnabled = true

    private var launchedExternally = false

    /**
     * Returns the pick page to its empty state: label shown, button text, background and click
     * index 15 replace what handleSelectedFile set.
     */
    fun showPickState() {
        showOnlyPage(pickBinding)
        val pickBind = pickBinding
        pickBind.labelText.visibility = View.VISIBLE
        pickBind.titleText.apply {
            text = getString(R.string.translation_file)
            setBackgroundResource(R.drawable.shape_btn_bg0)
            setOnSafeClick(FileTransClickListener(this@FileTransActivity, 15))
        }
    }

    /**
     * Switches to the progress page on every call; 42 shows "42%" and moves the bar to 42.
     */
    fun updateProgress(percent: Int, withAnim: Boolean) {
        showOnlyPage(processBinding)
        processBinding.percentText.text = "$percent%"
        processBinding.progressIndicator.setProgress(percent, withAnim)
    }

    fun shareFile() {
        val path = filePath ?: return
        try {
            // The authority must match the provider declared for this app. A path outside its
            // roots throws, and the catch shows a toast.
            val uri = FileProvider.getUriForFile(this, "com.ai.language.open.translate.provider", File(path))
            startActivity(FileUtils.createViewIntent(this@FileTransActivity, uri))
        } catch (e: Exception) {
            ToastUtils.showToast(this, R.string.cannot_open_file)
            e.printStackTrace()
        }
    }

    /**
     * Hands AppHelper.showDialogOrRun whether the current language pair can be translated, plus a
     * TaskDispatcher carrying uri.
     */
    fun checkStoragePermission(uri: Uri) {
        AppHelper.showDialogOrRun(this,
            TranslationManager.canTranslate(FileSettings.sourceLangCode, FileSettings.targetLangCode), TaskDispatcher(12, this, uri)
        )
    }

    fun getMainBinding(): FrameContainerBinding = binding

    /**
     * Clearing showSimpleGuide first makes later calls no-ops; the guide root is detached from
     * whatever parent holds it.
     */
    fun removeGuideView() {
        if (showSimpleGuide) {
            showSimpleGuide = false
            val root = guideBinding.root
            (root.parent as? ViewGroup)?.removeView(root)
        }
    }

    fun openFileWithViewer() {
        val uri = fileUri ?: return
        try {
            startActivity(FileUtils.createViewIntent(this@FileTransActivity, uri))
            // Set only after startActivity returns without throwing, so a failed open still lets
            // onDestroy delete the temp file.
            launchedExternally = true
        } catch (e: Exception) {
            ToastUtils.showToast(this, R.string.cannot_open_file)
            e.printStackTrace()
        }
    }

    /**
     * Sends the failure event, closes an active guide sample as failed, then shows the failed page
     * with its button bound to index 14.
     */
    fun showTransferFailed() {
        AnalyticsReporter.trackEvent("AT_File_trans_trans_fail", null)
        if (guideSampleActive) {
            AnalyticsReporter.trackEventWithArg("AT_File_guide_sample_done", "fail")
            guideSampleActive = false
        }
        showOnlyPage(failedBinding)
        failedBinding.textView.setOnSafeClick(FileTransClickListener(this@FileTransActivity, 14))
    }

    /** The guide overlay was tapped: its button's click has run; the overlay goes. */
    fun onOptionClicked() {
        removeGuideView()
    }

    companion object {
        /**
         * Opens the document screen for uri (of MIME type mime). showGuide shows the guide on its
         * translate button; fromExternal marks the guided sample, whose translation ends the
         * guide; tempPath is a copy that the screen deletes when it closes.
         */
        @JvmStatic
        fun start(
            context: Context,
            uri: Uri,
            mime: String?,
            showGuide: Boolean = false,
            fromExternal: Boolean = false,
            tempPath: String? = null,
        ) {
            val intent = Intent(context, FileTransActivity::class.java)
                .setDataAndType(uri, mime)
                .putExtra("KEY_SHOW_SIMPLE_GUIDE", showGuide)
                .putExtra("KEY_SIMPLE_GUIDE", fromExternal)
            // Without a copy the extra is omitted, so initView reads tempPath as null.
            if (tempPath != null) intent.putExtra("KEY_TEMP_PATH", tempPath)
            context.startActivity(intent)
        }
    }

    /**
     * Hides every other child of binding.frameLayout; the target is set visible even if it is not
     * among them.
     */
    fun showOnlyPage(target: ViewBinding) {
        binding.frameLayout.children.forEach { child ->
            if (child != target.root) child.visibility = View.GONE
        }
        target.root.visibility = View.VISIBLE
    }

    fun handleSelectedFile(uri: Uri) {
        showOnlyPage(pickBinding)

        val info = FileUtils.getMetadata(this, uri)
        // Without a display name, the last segment of the uri string is used:
        // ".../docs/report.pdf" gives "report.pdf", and thus ext "pdf". A name with no dot gives
        // an empty extension.
        val name = info[OpenableColumns.DISPLAY_NAME]
            ?: uri.toString().substringAfterLast('/')

        val mimeType = info["mime_type"]
        val ext = name.substringAfterLast('.', "")

        val iconRes = FileTypes.iconResFor(ext)
        // A missing size column shows as 0 bytes.
        val size = info[OpenableColumns.SIZE]?.toLong() ?: 0L

        pickBinding.apply {
            iconTwo.setImageResource(iconRes)
            firstText.text = name
            secondText.text = MiscUtils.formatByteSize(size)
            labelText.visibility = View.GONE
            titleText.apply {
                text = getString(R.string.text_translate)
                setBackgroundResource(R.drawable.shape_btn_bg)
                // The translate button is now bound to this uri, replacing the binding set by
                // showPickState.
                setOnSafeClick(FileTransPermissionCallback(this@FileTransActivity, uri, 2))
            }
        }

        // Without a MIME type the file stays shown, but no query or loading dialog starts.
        mimeType ?: return

        // Kept in loadingDialog so onDestroy can dismiss it if the screen closes first.
        loadingDialog = LoadingDialog(this)
        loadingDialog?.show()
        viewModel.queryFileInfo(uri, mimeType, TransActionHandler(this@FileTransActivity, 1))
    }
}
