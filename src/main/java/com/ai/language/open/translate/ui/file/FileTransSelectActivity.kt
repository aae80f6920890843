/*
 * Lets the user choose a document to translate, from the system picker, from a list of sample
 * files or from a file handed in by the launching intent, and opens the translation screen for it.
 * initView wires the panels, lists and picker, copies any incoming intent file into the temp
 * directory and shows a one-time guide dialog. initData fills the sample list and observes the
 * view model's results. Each resume re-sorts by time and runs the same 20-second banner refresh as
 * FileTransRecentActivity, sharing lastRefreshTime, needsReload and bannerEnabled with loadBanner.
 */
package com.ai.language.open.translate.ui.file

import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.q0_2
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsReporter
import app.camera.AdCallback
import app.file.translate.ConfirmDialog
import app.file.translate.FileItemViewHolder
import app.file.translate.FileSortOrder
import app.file.translate.FileTransSelectAction
import app.file.translate.FileTransViewModel
import app.file.translate.SampleListAdapter
import app.file.translate.SelectCallbacks
import app.file.translate.SelectFilesAdapter
import app.startup.AdManager
import app.ui.binding.CardImageBinding
import app.ui.binding.ChatListBinding as PopupSelectableBinding
import app.ui.isNightMode
import app.ui.setSafeClickListener
import app.ui.statusBarHeight
import app.chat.FunctionObserverWrapper
import app.translate.FileSettings
import app.translate.FileTypes
import app.translate.FileUtils
import app.translate.GuidePrompter
import app.translate.OpenMultipleDocumentsContract
import app.translate.PrefStore
import com.ai.language.open.translate.R
import com.ai.language.open.translate.app.BaseApplication
import com.ai.language.open.translate.ui.base.BaseActivity
import ads.mediation.BaseAd
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.statusbar.StatusBarUtils

class FileTransSelectActivity : BaseActivity<PopupSelectableBinding, FileTransViewModel>() {

    /**
     * Set when a file arrives through the intent; the next onResume clears it and returns before
     * the banner step.
     */
    var skipResume = false
    var lastRefreshTime: Long = 0L
    var lastBannerTime: Long = 0L
    var bannerAd: BaseAd? = null
    var needsReload = true
    var bannerEnabled = true
    var refreshJob: Job? = null
    val durationFactor = 3.6
    /**
     * All MIME types known to FileTypes.mimeTypes, as an array.
     */
    val supportedTypes = FileTypes.mimeTypes.values.toTypedArray()
    /**
     * Registered in a field initializer, before the activity starts, as the Activity Result API
     * requires; results go to SelectCallbacks.
     */
    val filePickerLauncher = registerForActivityResult(
        OpenMultipleDocumentsContract(),
        SelectCallbacks(this)
    )
    /**
     * Inflated once on first access and reused, so the guide card is the same view each time it is
     * attached.
     */
    val cardBinding: CardImageBinding by lazy {
        CardImageBinding.inflate(layoutInflater)
    }
    /**
     * Whether cardBinding's root is currently attached; removeGuideView relies on it.
     */
    var guideAttached = false
    /**
     * When set, its hint visibility is refreshed on every resume.
     */
    var guideHolder: FileItemViewHolder? = null

    /** Set while the first-run guide runs; the next sample opened is the guided one. */
    var launchedExternally = false

    /** Columns of the file grids (their GridLayoutManager's span count). */
    val spanCount: Int
        get() = (binding.primaryList.layoutManager as? androidx.recyclerview.widget.GridLayoutManager)?.spanCount ?: 1
    /**
     * Samples feed secondaryList and selectable files feed primaryList, as wired in initView.
     */
    val sampleAdapter = SampleListAdapter(this)
    val selectAdapter = SelectFilesAdapter(this)
    var hasLoaded = false

    companion object {

        @JvmStatic
        fun removeGuideView(activity: FileTransSelectActivity) {
            if (activity.guideAttached) {
                activity.guideAttached = false
                val root = activity.cardBinding.root
                val parent = root.parent as? ViewGroup
                parent?.removeView(root)
            }
        }
    }

    /**
     * forceReload is forwarded to showBanner. The checks run in order, and each early return
     * leaves any existing banner in place.
     */
    fun loadBanner(forceReload: Boolean, fromResume: Boolean) {
        try {
            if (isActivityDestroyed()) return
            // A positive stored value hides both views and clears bannerEnabled.
            if (PrefStore.getInt("zsgjwlti", 0) > 0) {
                binding.contentLayout.visibility = View.GONE
                binding.topLine.visibility = View.GONE
                bannerEnabled = false
                return
            }
            // While isLaunchReported is set, nothing is requested. An existing banner stays, and
            // needsReload makes a later resume retry.
            if (BaseApplication.isLaunchReported) {
                val hasBanner = bannerAd != null
                binding.contentLayout.visibility = if (hasBanner) View.VISIBLE else View.GONE
                binding.topLine.visibility = if (hasBanner) View.VISIBLE else View.GONE
                needsReload = true
                return
            }

            val now = SystemClock.elapsedRealtime()
            val timeSinceLast = now - lastBannerTime
            // lastBannerTime is updated on each call that gets this far, so calls at 10,000 and
            // 10,300 skip the second (300 ms), while 10,900 proceeds (600 ms). The first call
            // compares against 0 and passes.
            val isRapidRequest = timeSinceLast in 1..499
            lastBannerTime = now

            // This exit leaves needsReload unchanged.
            if (isRapidRequest) {
                val hasBanner = bannerAd != null
                binding.contentLayout.visibility = if (hasBanner) View.VISIBLE else View.GONE
                binding.topLine.visibility = if (hasBanner) View.VISIBLE else View.GONE
                return
            }

            // While paused, nothing is requested, and needsReload makes the following resume
            // reload at once.
            if (paused) {
                val hasBanner = bannerAd != null
                binding.contentLayout.visibility = if (hasBanner) View.VISIBLE else View.GONE
                binding.topLine.visibility = if (hasBanner) View.VISIBLE else View.GONE
                needsReload = true
                return
            }

            needsReload = false
            // The previous refresh time is captured before it is overwritten and passed to the
            // callback.
            val callbackTime = lastRefreshTime
            lastRefreshTime = SystemClock.elapsedRealtime()
            binding.contentLayout.visibility = View.VISIBLE
            binding.topLine.visibility = View.VISIBLE
            bannerEnabled = true

            val ad = AdManager.showBanner(
                this,
                binding.contentLayout,
                "AT_File_banner",
                forceReload = forceReload,
                callback = AdCallback(this, callbackTime, 8)
            )
            // A null result keeps the earlier banner.
            if (ad != null) bannerAd = ad
            val hasBanner = bannerAd != null
            binding.contentLayout.visibility = if (hasBanner) View.VISIBLE else View.GONE
            binding.topLine.visibility = if (hasBanner) View.VISIBLE else View.GONE
            // With no banner at all, the next onResume reloads without waiting 20 seconds.
            needsReload = !hasBanner
        } catch (ex: Throwable) {
            ex.message
        }
    }

    fun setPickMode(pickMode: Boolean) {
        if (pickMode) {
            // INVISIBLE rather than GONE keeps both views' space in the layout, so switching modes
            // does not move the rest of the screen.
            binding.primaryList.visibility = View.INVISIBLE
            binding.rightPanel.visibility = View.INVISIBLE
        } else {
            binding.primaryList.visibility = View.VISIBLE
            binding.rightPanel.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, even when skipResume causes the early return below.
        viewModel.sortFiles(FileSortOrder.TIME, true)
        guideHolder?.updateHintVisibility()
        try {
            if (skipResume) {
                skipResume = false
                return
            }

            val now = SystemClock.elapsedRealtime()
            var remainingMs = TimeUnit.SECONDS.toMillis(20) - (now - lastRefreshTime)
            val isActive = refreshJob?.isActive == true
            if (isActive) {
                // A pending reload is kept only when time remains, no reload is owed and banners
                // are enabled; otherwise the banner loads now.
                if (remainingMs > 0L && !needsReload && bannerEnabled) return
                refreshJob?.cancel()
                loadBanner(false, false)
                // Recomputed from the lastRefreshTime that loadBanner may have just updated; after
                // a fresh request this is about 20,000 ms.
                remainingMs = TimeUnit.SECONDS.toMillis(20) - (SystemClock.elapsedRealtime() - lastRefreshTime)
            }
            if (refreshJob?.isActive != true) {
                // Reload the banner once the remaining refresh interval has passed
                refreshJob = lifecycleScope.launch {
                    // Example: a request 5 s ago waits 15,000 ms, and a non-positive value does
                    // not wait. The job is cancelled with the activity's lifecycle.
                    delay(remainingMs)
                    loadBanner(false, false)
                }
            }
        } catch (ex: Throwable) {
            ex.message
        }
    }

    override fun initData() {
        // The sample list comes from the view model and is submitted once.
        val samples = FileTransViewModel.getSampleFiles()
        sampleAdapter.submitList(samples)
        viewModel.resultLiveData.observe(this, FunctionObserverWrapper(4, FileTransSelectAction(this, 1)))
    }

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarDarkMode(!isNightMode(this))
        StatusBarUtils.setStatusBarColor(this, getColor(R.color.white))
        val statusBarHeight = statusBarHeight()
        binding.root.setPadding(0, statusBarHeight, 0, 0)
        // Incremented on every creation of this screen, recreations included.
        GuidePrompter.selectPageCount++
        onBackPressedDispatcher.addCallback(this, q0_2(this, 7))
        binding.imageView.setSafeClickListener(FileTransSelectAction(this, 2))
        binding.leftPanel.setSafeClickListener(FileTransSelectAction(this, 3))
        binding.titleText.setSafeClickListener(FileTransSelectAction(this, 4))
        binding.secondaryList.adapter = sampleAdapter
        binding.primaryList.adapter = selectAdapter
        (binding.primaryList.itemAnimator as? RecyclerView.ItemAnimator)?.changeDuration = 0L
        // The screen starts in pick mode, with primaryList and rightPanel invisible.
        setPickMode(true)

        val intent = intent
        if (intent != null) {
            try {
                val fileUri = intent.data
                if (fileUri != null) {
                    // Set before any step that can fail, so the next resume skips the banner step
                    // even if the copy below fails.
                    skipResume = true
                    val mimeType = intent.type
                    val extension = FileTypes.mimeToExtension[mimeType]
                    // An unknown MIME type returns from initView itself, as does a failed copy, so
                    // the first-run guide check below is also skipped.
                    if (extension == null) return
                    val tempDir = FileSettings.tempDir
                    // The content is copied to temp.<extension> inside FileSettings.tempDir.
                    var savedFile = FileTypes.copyUriToFile(fileUri, File(tempDir, "temp.$extension")) ?: return
                    var displayName = FileUtils.getMetadata(this, fileUri)[OpenableColumns.DISPLAY_NAME] as String?
                    if (displayName == null) displayName = "temp.$extension"
                    if (displayName != "temp.$extension") {
                        val baseDir = File(tempDir, "temp.$extension").canonicalFile.parentFile
                        val renamedFile = File(tempDir, displayName)
                        // The file is renamed only when the display name resolves directly inside
                        // the temp directory. A name like report.pdf passes, while sub/report.pdf
                        // or a name with .. has a different canonical parent and keeps the temp
                        // name. A failed renameTo also keeps it.
                        if (renamedFile.canonicalFile.parentFile == baseDir &&
                            File(tempDir, "temp.$extension").renameTo(renamedFile)
                        ) {
                            savedFile = renamedFile
                        }
                    }
                    // Opens the local copy through its file Uri, the intent's MIME type and its
                    // absolute path.
                    openSelectedFile(Uri.fromFile(savedFile), mimeType, savedFile.absolutePath)
                }
            } catch (ex: Exception) {
                // Any exception while reading the intent is printed, and setup continues to the
                // guide check.
                ex.printStackTrace()
            }
        }

        // The flag is written before the dialog shows, so the guide appears only on the first
        // visit, however it is closed.
        val guidePref = PrefStore.getBoolean("wliMcLdvLS", false)
        if (!guidePref) {
            PrefStore.put(true, "wliMcLdvLS")
            AnalyticsReporter.trackEvent("AT_File_guide_popup", null)
            launchedExternally = true
            val dialog = ConfirmDialog()
            // Closing the dialog is handled by SelectCallbacks.
            dialog.dismissListener = SelectCallbacks(this)
            dialog.showDialog(getSupportFragmentManager())
        }
    }

    fun openSelectedFile(fileUri: Uri?, mimeType: String?, fileName: String?) {
        // A null Uri does nothing.
        if (fileUri == null) return
        // Without a MIME type, the one from the Uri's metadata is used. If that is missing too,
        // nothing opens and no event is logged.
        val resolvedType: String? = mimeType ?: run {
            val dataType = FileUtils.getMetadata(this, fileUri)["mime_type"] as String?
            if (dataType == null) return
            dataType
        }
        AnalyticsReporter.trackEventWithArg("AT_File_trans_page", "device")
        // fileName is passed through unchanged as tempPath.
        FileTransActivity.start(this, fileUri, resolvedType, tempPath = fileName)
    }
}
