/*
 * Obtains screen-capture permission and passes the result to MediaProjectionService. initView and
 * onNewIntent read the service type and the output file, then call startCapture. startCapture
 * either shows the system capture prompt or finishes at once. The prompt's result either reports
 * code 2 for the pending file or starts the service in the foreground with the result code, data,
 * type and file, and the activity finishes in both cases.
 */
package com.ai.language.open.translate.ui.screen

import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.ai.language.open.translate.ui.base.BaseActivity
import app.dialog.DialogViewModel
import app.ui.binding.LinearRootBinding
import app.statusbar.StatusBarUtils
import app.ui.screentrans.CaptureCallbacks
import java.io.File

class MediaProjectionCreateActivity : BaseActivity<LinearRootBinding, DialogViewModel>() {

    /**
     * Used when the intent carries no service type.
     */
    private var serviceType = 2
    private val projectionManager by lazy {
        getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
    }
    private var outputFile: File? = null
    private val projectionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.data == null || result.resultCode != RESULT_OK) {
                outputFile?.also {
                    CaptureCallbacks.completeCapture(
                        resultCode = 2,
                        file = it
                    )
                }
                finish()
                return@registerForActivityResult
            }
            try {
                // startForegroundService requires the service to call startForeground soon after;
                // the service does this before it creates a new projection.
                startForegroundService(Intent(this, MediaProjectionService::class.java).apply {
                    putExtra("EXTRA_SERVICE_TYPE", serviceType)
                    putExtra("EXTRA_RESULT_CODE", result.resultCode)
                    putExtra("EXTRA_RESULT_DATA", result.data)
                    putExtra("EXTRA_FILE", outputFile)
                })
            } catch (e: Throwable) {
                e.printStackTrace()
            } finally {
                finish()
            }
        }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The type keeps its previous value when the extra is absent, but the file becomes null.
        serviceType = intent.getIntExtra("EXTRA_SERVICE_TYPE", serviceType)
        outputFile = intent.getSerializableExtra("EXTRA_FILE") as? File
        startCapture()
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setupWindow(window)
        StatusBarUtils.setupStatusBar(this)
        serviceType = intent.getIntExtra("EXTRA_SERVICE_TYPE", serviceType)
        outputFile = intent.getSerializableExtra("EXTRA_FILE") as? File
        startCapture()
    }

    fun startCapture() {
        // types 1 and 4 always ask for a new projection
        val service = when (serviceType) {
            1, 4 -> {
                MediaProjectionService.instance
                null
            }
            else -> MediaProjectionService.instance
        }
        // For the other types, an existing service instance means no prompt is needed and the
        // activity simply closes.
        if (service == null) {
            val intent = projectionManager.createScreenCaptureIntent()
            projectionLauncher.launch(intent)
        } else {
            finish()
        }
    }

    override fun initData() {

    }
}
