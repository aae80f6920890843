/*
 * Hosts one WebView page whose address comes from saved state or the launching intent, and swaps
 * in an offline layout when no network is present. initView reads the address and a hand-off flag,
 * picks the title, configures the WebView and starts loading. initData then wires the icon click
 * and runs showNoNetworkView, which either resumes the WebView or inflates the offline stub once
 * and starts a check coroutine. finish() may open MainActivity first and leave the actual close to
 * a task on the lifecycle scope.
 */
package com.ai.language.open.translate.ui.init

import android.content.Intent
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import app.ui.binding.WebPanelBinding
import app.ui.binding.WrapperBinding
import com.ai.language.open.translate.R
import com.ai.language.open.translate.app.BaseApplication
import com.ai.language.open.translate.ui.base.BaseActivity
import com.ai.language.open.translate.ui.main.MainActivity
import com.facebook.c0_2
import androidx.core.content.ContextCompat as ContextColors
import app.scope.CoroutineScopes
import app.dialog.DialogViewModel
import app.launcher.CoroutineLauncher
import app.statusbar.StatusBarUtils
import app.translate.AppHelper
import app.ui.hide as gone
import app.ui.isNightMode
import app.ui.onClick
import app.ui.statusBarHeight
import app.ui.show as visible
import app.init.animation.InitWebViewClickListener
import webpage.InitWebViewClient
import app.init.animation.InitWebViewDelayTask
import app.init.animation.WebChromeHandler
import app.init.animation.checkWebView

class InitWebViewActivity : BaseActivity<WebPanelBinding, DialogViewModel>() {
    // ==================== 字段 ====================
    private var url: String? = null
    /**
     * Set in initView: false when the address equals one of the two document pages and labelView
     * got a fixed title, true for any other address, including none.
     */
    var showDefaultTitle = true
    /**
     * Read from the launching intent's boolean extra, defaulting to false; finish() only checks
     * for MainActivity when this is true.
     */
    private var openMainOnFinish = false

    // 无网络提示布局，首次需要时才从 ViewStub 中加载
    private lateinit var newsNoNetworkBinding: WrapperBinding

    companion object {
        /** Closes the screen without finish()'s hand-off to MainActivity. */
        fun finishSuper(activity: InitWebViewActivity) = activity.finishWithoutHandOff()
    }

    /**
     * Calls the base finish directly, so the MainActivity check in the override below is skipped.
     */
    private fun finishWithoutHandOff() = super.finish()

    /** The offline layout's reload button: the page is shown again once a network is there, and loaded anew. */
    fun reloadPage() {
        // When online this resumes the WebView; when offline it shows the offline layout. The
        // reload on the next line is issued in both cases.
        showNoNetworkView()
        binding.webView.reload()
    }

    // ==================== 生命周期 ====================

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copied to a local so the null check holds for the mutable property; with no address
        // nothing is stored, and initView then falls back to the intent extra.
        val current = url
        if (current != null) {
            outState.putString("gXlaeYXrmT", current)
        }
    }

    override fun createBinding(): WebPanelBinding {
        return WebPanelBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): DialogViewModel {
        return c0_2(this).v(DialogViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val window = this.window
        val color = ContextColors.getColor(applicationContext, R.color.color_white)
        StatusBarUtils.initWindow(window)
        StatusBarUtils.setWindowBarColor(window, color)
        val height = statusBarHeight()
        // Top padding of the status bar height keeps content below the bar once initWindow has set
        // up the window.
        binding.contentLayout.setPadding(0, height, 0, 0)
        // Dark status-bar icons in day mode, light ones in night mode.
        setStatusBarDarkMode(!isNightMode(this))
        // Saved state is read before the intent, using the same key onSaveInstanceState writes, so
        // a recreated screen keeps the address it had.
        url = savedInstanceState?.getString("gXlaeYXrmT") ?: intent.getStringExtra("gXlaeYXrmT")
        openMainOnFinish = intent.getBooleanExtra("dhIQXMmJQx", false)
        // A missing address becomes an empty string, which matches neither page and takes the
        // default-title branch.
        val str = url ?: ""
        if (str == "https://docs.example/privacy-policy.html") {
            showDefaultTitle = false
            binding.labelView.text = getString(R.string.privacy_policy)
        } else if (str == "https://docs.example/terms-service.html") {
            showDefaultTitle = false
            binding.labelView.text = getString(R.string.termsOfService)
        } else {
            showDefaultTitle = true
        }
        val webView = binding.webView
        webView.webViewClient = InitWebViewClient(0)
        val settings = webView.settings
        WebView.setWebContentsDebuggingEnabled(false)
        settings.javaScriptEnabled = true // 是否启用JavaScript
        settings.javaScriptCanOpenWindowsAutomatically = true // 是否JS可以自动打开窗口
        settings.defaultTextEncodingName = "UTF-8" // 设置编码格式
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL // 设置页面布局算法
        settings.loadWithOverviewMode = true // 缩放至屏幕大小
        settings.blockNetworkImage = false // 是否阻止网络图像
        settings.mediaPlaybackRequiresUserGesture = true // 是否需要用户手势来播放媒体
        // Lets an https page load http subresources instead of blocking them.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        settings.savePassword = false // 是否保存登录密码
        settings.saveFormData = false // 是否保存表单数据
        settings.setSupportZoom(true) // 是否支持变焦
        settings.allowContentAccess = true // 是否允许访问内容URL
        // Pages may use file URLs, but the next two lines stop file-URL pages from reading other
        // files or other origins.
        settings.allowFileAccess = true
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        settings.useWideViewPort = true // 是否推荐使用视窗的布局
        settings.displayZoomControls = false // 隐藏原生的缩放控件
        settings.builtInZoomControls = true // 设置内置的缩放控件
        settings.textZoom = 90 // 设置文本缩放比例90%
        webView.webChromeClient = WebChromeHandler(this, 0)
        val loadUrl = url
        // With no address nothing is loaded and the WebView stays blank.
        if (loadUrl != null) {
            webView.loadUrl(loadUrl)
        }
    }

    override fun initData() {
        val imageView = binding.iconView
        onClick(imageView, InitWebViewClickListener(this, 0))
        // Runs after initView, so the WebView is already configured when it gets resumed here.
        showNoNetworkView()
    }

    // ==================== 内部方法 ====================

    fun resumeWebView() {
        val webView = binding.webView
        webView.onResume()
        visible(binding.innerLayout)
        // The offline binding exists only after the first offline inflation; touching the lateinit
        // field earlier would throw UninitializedPropertyAccessException.
        if (::newsNoNetworkBinding.isInitialized) {
            gone(newsNoNetworkBinding.wrapperLayout)
        }
    }

    fun showNoNetworkView() {
        if (AppHelper.isNetworkAvailable(AppHelper.INSTANCE, applicationContext)) {
            resumeWebView()
            return
        }
        // A ViewStub inflates only once and throws IllegalStateException on a second call, so the
        // binding is created here a single time and reused afterwards.
        if (!::newsNoNetworkBinding.isInitialized) {
            val stubView = binding.stubView
            val inflate = stubView.inflate()
            newsNoNetworkBinding = WrapperBinding.bind(inflate)
            val button = newsNoNetworkBinding.childBinding.labelView
            onClick(button, InitWebViewClickListener(this, 1))
        }
        val linearLayout = newsNoNetworkBinding.wrapperLayout
        // After the offline layout is shown, a coroutine on this screen's lifecycle scope runs
        // checkWebView and is cancelled when the screen is destroyed.
        visible(linearLayout)
        // 掩码 3：context 与 start 取默认值
        CoroutineLauncher.launch(CoroutineScopes.lifecycleScope(this), null, 0, 3) { checkWebView(this@InitWebViewActivity) }
    }

    override fun finish() {
        if (openMainOnFinish) {
            val config = BaseApplication.dispatchPool
            val mainExists = config.isActivityInStack(MainActivity::class.java)
            // Example: the flag is true and MainActivity is not in the stack. MainActivity is
            // started, the method returns without super.finish, and InitWebViewDelayTask runs
            // later on the lifecycle scope. If MainActivity is already present, the screen closes
            // at once.
            if (!mainExists) {
                startActivity(Intent(this, MainActivity::class.java))
                CoroutineLauncher.launch(CoroutineScopes.lifecycleScope(this), null, 0, 3) { InitWebViewDelayTask(this@InitWebViewActivity).run() }
                return
            }
        }
        super.finish()
    }

    override fun onBackPressed() {
        // Back steps through the page's own history first and leaves the screen only when there is
        // none.
        val canGoBack = binding.webView.canGoBack()
        if (canGoBack) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onPreDestroy() {
        // Loading stops and history and cache are cleared (true also clears disk files) before
        // destroy, which comes last because the WebView cannot be used after it. Any Throwable is
        // printed so teardown carries on.
        try {
            val webView = binding.webView
            webView.stopLoading()
            webView.clearHistory()
            webView.clearCache(true)
            webView.removeAllViews()
            webView.destroy()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
