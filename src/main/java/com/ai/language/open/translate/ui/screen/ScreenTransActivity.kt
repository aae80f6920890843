/*
 * Shows a screenshot file full-screen and runs a translation job on it. The File arrives as the
 * Serializable extra "EXTRA_FILE", first in initView and later through onNewIntent. Each arrival
 * launches a ScreenshotProcessor through CoroutineLauncher on AppScope.scope and keeps the job in
 * translateJob. onNewIntent cancels the earlier job before starting a new one, and onStop cancels
 * a running job. The shared PanelController is deactivated in onStop and released in onDestroy.
 */
package com.ai.language.open.translate.ui.screen

import app.analytics.TransActionHandler
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.viewbinding.ViewBinding
import com.ai.language.open.translate.ui.base.BaseActivity
import app.launcher.CoroutineLauncher
import app.ui.binding.LabelImageBinding
import app.dialog.DialogViewModel
import lambda.ActivityLambda
import app.ui.screentrans.PanelController
import app.ui.screentrans.ScreenshotProcessor
import kotlinx.coroutines.Job as LaunchedJob
import app.coroutine.AppScope
import app.translate.GuidePrompter
import app.ui.ViewBoundsKt
import app.statusbar.StatusBarUtils
import java.io.File

class ScreenTransActivity : BaseActivity<LabelImageBinding, DialogViewModel>() {

    val swipeBackThreshold: Lazy<Float> = lazy(ActivityLambda(this, 17))
    /**
     * Read from PanelController.instance once, when the activity is constructed, so this screen
     * works on that shared instance rather than its own.
     */
    val translationManager: PanelController = PanelController.instance.value
    /**
     * Holds the last file read from an intent, or null when the extra is missing or is not a File;
     * in that case no job starts.
     */
    var pendingFile: File? = null
    /**
     * Keeps the one running translation job so that a new intent or onStop can cancel it.
     */
    var translateJob: LaunchedJob? = null

    val keyFirst: String = String(charArrayOf('X', 'B', 'T', 'B', 'K', 'Q', 'N', 'r', 'x', 'r'))
    val keySecond = String(charArrayOf('p', 'u', 'O', 'w', 'x', 'v', 'V', 'v', 'X', 'P'))


    override fun onDestroy() {
        super.onDestroy()
        translationManager.release()
    }

    // 在 Activity 复用时接收新的 Intent
    override fun onNewIntent(intent: Intent) {  // 输入参数：新的 Intent；输出：无（void）
        super.onNewIntent(intent)

        // === 只根据指定键取值：EXTRA_FILE（Serializable） ===
        val file = intent.getSerializableExtra("EXTRA_FILE") as? File  // 输入：Intent；输出：File? 或 null
        pendingFile = file

        file?.let { f ->
            translateJob?.cancel(null)
            translateJob = CoroutineLauncher.launch(AppScope.scope, null, 0, ScreenshotProcessor(f, this, null), 3)
        }  // 输入：File?；输出：无（副作用：启动协程）
    }

    override fun onStop() {
        super.onStop()
        translationManager.setActive(false)
        // Only a job that is still active is cancelled; a null or finished job is left alone.
        translateJob?.takeIf { it.isActive }?.cancel(null)
    }

    override fun createBinding(): LabelImageBinding {
        return LabelImageBinding.inflate(layoutInflater)
    }


    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()  // 启用透明状态栏（自动适配）
        setStatusBarDarkMode(!ViewBoundsKt.isNightMode(this))
        StatusBarUtils.applyWindowStyle(this.window)
        StatusBarUtils.applyActivityStyle(this)

        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // 强制隐藏状态栏
        val rootView = window.decorView as ViewGroup
        // If no view carries this tag, nothing is hidden.
        val statusBar = rootView.findViewWithTag<View>("TAG_STATUS_BAR")
        statusBar?.visibility = View.GONE

        // 恢复 TAG_OFFSET 原始 margin
        val offsetView = window.decorView.findViewWithTag<View>("TAG_OFFSET")
        offsetView?.let { view ->
            val adjusted = view.getTag(-123) as Boolean? ?: false
            if (adjusted) {
                val lp = view.layoutParams as ViewGroup.MarginLayoutParams
                // For example, a top margin of 120 with a status-bar height of 72 goes back to 48.
                lp.setMargins(
                    lp.leftMargin,
                    lp.topMargin - StatusBarUtils.getStatusBarHeight(), /* 恢复 */
                    lp.rightMargin,
                    lp.bottomMargin
                )
                // Clearing the flag stops a later pass from subtracting the height a second time.
                view.setTag(-123, false)
            }
        }
        StatusBarUtils.setStatusBarLight(this, false)
        GuidePrompter.bannerShown = false
        pendingFile = intent.getSerializableExtra("EXTRA_FILE") as? File

        binding.labelImage.showMask = true

        // Moving and scaling are turned off, so the move listener below is unlikely to see user
        // drags.
        binding.labelImage.moveEnable = false
        binding.labelImage.scaleEnable = false
        binding.labelImage.moveChangedListener = TransActionHandler(this, 4).let { handler -> { dX, dY -> handler(dX, dY) } }

        // A job starts here only if the creating intent carried a File; later files arrive through
        // onNewIntent.
        pendingFile?.let { f ->
            translateJob = CoroutineLauncher.launch(AppScope.scope, null, 0, ScreenshotProcessor(f, this, null), 3)
        }
    }



}
