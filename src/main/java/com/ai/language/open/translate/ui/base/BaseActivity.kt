/*
 * Provides a base activity that, in onCreate, inflates a view binding and creates a view model
 * through the lookups in createBinding and createViewModel, sets the content view, makes the
 * status bar translucent with icons matched to night mode, then calls initView before initData. It
 * wraps the base context through LanguageManager. It tracks pause state so that runWhenResumed can
 * hold actions until the next onResume. It also reacts to one notification-permission request code
 * and skips orientation requests for translucent windows on Android 8.
 */
package com.ai.language.open.translate.ui.base

import android.Manifest
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.language2.LanguageManager
import app.translate.PrefStore
import app.translate.SystemPropertyUtil
import app.translate.bindingInflate
import app.translate.lifecycleOwner
import app.ui.isNightMode
import com.facebook.c0_2
import com.facebook.applinks.b_2
import com.facebook.internal.u_2
import compat.ComponentHostActivity
import androidx.core.app.ActivityCompat as PermissionCompat
import app.statusbar.StatusBarUtils

abstract class BaseActivity<VB : androidx.viewbinding.ViewBinding, VM : ViewModel> : ComponentHostActivity() {
    /**
     * Null before onCreate and after onDestroy, and only this class sets it.
     */
    var mBinding: VB? = null
        private set

    /** The binding while the activity lives (between onCreate and onDestroy). */
    val binding: VB
        get() = mBinding!!

    /**
     * Assigned in onCreate after setContentView and before initView, so subclasses can read it
     * from initView onward but not from onPreCreate.
     */
    lateinit var viewModel: VM

    /** 判断当前Activity是否处于可见状态 */
    var paused = false

    /**
     * Set when runWhenResumed queues an action; onResume runs the queue only while this flag is
     * true.
     */
    private var hasPendingActions = false
    /**
     * Lazy, so the list is only created on first use, which onDestroy's clear also triggers.
     */
    val pendingActions by lazy {
        mutableListOf<() -> Unit>()
    }

    override fun attachBaseContext(newBase: Context) {
        try {
            // The activity's base context is whatever LanguageManager.wrapContext returns for
            // newBase.
            super.attachBaseContext(LanguageManager.wrapContext(newBase))
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }


    /**
     * 创建ViewModel之前
     */
    open fun onPreCreate() {
    }

    /**
     * 自动创建ViewModel，通过更改ViewModel超类型参数实现不同的ViewModel
     */
    open fun createViewModel(): VM {
        // u_2.x gets the ViewModel class and this activity; a null result throws a
        // NullPointerException, which aborts onCreate.
        val type = u_2.x(ViewModel::class.java, this)
        return if (type != null) {
            // The result of c0_2's v is cast unchecked to VM, so a wrong type only fails where VM
            // is later used.
            val factory = c0_2(this)
            factory.v(type)
        } else {
            throw NullPointerException("Not Find ViewModel")
        } as VM
    }

    /**
     * 界面初始化创建
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hasPendingActions = false
        mBinding = createBinding()
        mBinding?.lifecycleOwner = this
        // Runs after the binding exists but before setContentView and createViewModel, so
        // overrides may use the binding but not viewModel.
        onPreCreate()
        setContentView(mBinding!!.root)
        // 设置半透明
        StatusBarUtils.setTranslucent(this, true)
        // Requests a light status bar, with dark icons, only when not in night mode.
        StatusBarUtils.setLightStatusBar(window, isNightMode(this).not())
        viewModel = createViewModel()
        initView(savedInstanceState)
        initData()
        // Added last, so the observer sees events only after initView and initData have finished.
        lifecycle.addObserver(BaseActivityLifecycleObserver())
    }

    override fun onDestroy() {
        // Runs while the binding is still set; after this method, reading binding throws.
        onPreDestroy()
        super.onDestroy()
        mBinding = null
        // Queued actions are dropped, so work deferred while paused never runs once the activity
        // is destroyed.
        pendingActions.clear()
    }

    override fun onPause() {
        super.onPause()
        // From here until onResume, runWhenResumed queues actions instead of running them.
        this.paused = true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 0x20FF is handled; any other code goes to the superclass alone.
        if (requestCode == 0x20FF) {
            // An empty grantResults, as when the request is interrupted, is treated as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) { // 用户同意了通知权限
                b_2.k?.invoke()
            } else { // 用户未同意通知权限
                b_2.l?.invoke()
                // Unless the flag stored under MznZtnqfRh is true, a non-zero stored count is
                // incremented and saved, for example 1 becomes 2, and the method returns; a count
                // of 0 moves on to the rationale check below.
                val permissionNotWith = PrefStore.getBoolean("MznZtnqfRh", false)
                if (!permissionNotWith) {
                    var permissionCount = PrefStore.getInt("WfaBWPuOWg", 0)
                    if (permissionCount != 0) {
                        PermissionCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)
                        permissionCount ++
                        PrefStore.put(value=permissionCount,key = "WfaBWPuOWg")
                        return
                    }
                    // With a count of 0, the method returns without saving when the system would
                    // show no rationale; otherwise it falls through and stores 1, which also
                    // happens whenever the flag is true.
                    if (!PermissionCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)){
                        return
                    }
                }
                PrefStore.put(value=1,key = "WfaBWPuOWg")
            }
        }
    }


    override fun onResume() {
        super.onResume()
        this.paused = false
        // Runs queued actions in the order they were added, then clears the flag and the list so
        // each action runs only once.
        if (hasPendingActions) {
            pendingActions.forEach {
                it()
            }
            hasPendingActions = false
            pendingActions.clear()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    fun runWhenResumed(action: () -> Unit) {
        // paused is false until the first onPause, so calls made from onCreate or initView run at
        // once.
        if (!this.paused) {
            action()
        } else {
            hasPendingActions = true
            // Lambdas compare by identity, so the same instance passed twice is queued once, but
            // two separately created lambdas with the same body are both queued.
            if (!pendingActions.contains(action)) {
                pendingActions.add(action)
            }
        }
    }

    inner class BaseActivityLifecycleObserver : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> {

                }

                Lifecycle.Event.ON_START -> {

                }

                Lifecycle.Event.ON_RESUME -> {

                }

                Lifecycle.Event.ON_PAUSE -> {

                }

                Lifecycle.Event.ON_STOP -> {

                }

                Lifecycle.Event.ON_DESTROY -> {

                }

                else -> {

                }
            }
        }
    }

    open fun createBinding(): VB? {
        // Same lookup as createViewModel but for ViewBinding; the found type is inflated with
        // layoutInflater, and a null result throws before setContentView runs.
        val type = u_2.x(androidx.viewbinding.ViewBinding::class.java, this)
        return if (type != null) {
            bindingInflate(type, layoutInflater)
        } else {
            throw NullPointerException("Not Find ViewBinding")
        } as VB
    }

    /**
     * 界面初始化使用方法
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 数据初始化
     */
    abstract fun initData()


    open fun onPreDestroy() {
    }

    /**
     * 修复 Android 8 在透明主题中禁止强制横竖屏方法
     *
     * @param requestedOrientation ActivityInfo
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        // Only on API 26 exactly, a translucent or floating window skips the platform call, which
        // rejects fixed orientations there.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucent()) {
                return
            }
        }
        super.setRequestedOrientation(requestedOrientation)
    }

    /**
     * 判断 Activity 是否为透明，包括半透明或悬浮
     *
     * @return boolean
     */
    fun isTranslucent(): Boolean {
        var isTranslucent = false
        var ta: TypedArray? = null
        try {
            // Reads the framework's internal Window styleable array and calls
            // ActivityInfo.isTranslucentOrFloating through reflection; any failure is printed and
            // the result stays false, so the orientation request then goes ahead.
            val styleableClass = Class.forName("com.android.internal.R\$styleable")
            val windowField = styleableClass.getField("Window")
            val windowAttr = windowField.get(null) as IntArray
            ta = obtainStyledAttributes(windowAttr)
            val getActivityOptions = ActivityInfo::class.java.getMethod(
                "isTranslucentOrFloating",
                TypedArray::class.java
            )
            getActivityOptions.isAccessible = true
            isTranslucent = getActivityOptions.invoke(null, ta) as Boolean
            getActivityOptions.isAccessible = false
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Recycled in finally so the TypedArray is released whether or not reflection
            // succeeds.
            ta?.recycle()
        }

        return isTranslucent
    }

    /**
     * 判断Activity是否存在
     * @return Boolean
     */
    fun isActivityDestroyed(): Boolean {
        // True as soon as finishing has begun, even before onDestroy.
        return this.isDestroyed || this.isFinishing
    }

    fun setStatusBarDarkMode(dark: Boolean) {
        val window = window
        val decorView = window.decorView

        // 获取当前系统可见性
        var systemUi = decorView.systemUiVisibility

        // 根据需求设置夜间模式标志
        if (dark) {
            // dark=true sets the light-status-bar flag, which gives dark icons; false clears only
            // that bit and keeps the other visibility flags.
            systemUi = systemUi or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            systemUi =
                systemUi and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }

        // 应用新的系统可见性
        decorView.systemUiVisibility = systemUi

        // On MIUI devices the same choice also goes to the window's setExtraFlags by reflection,
        // with the MIUI dark-mode flag as the second argument and either that flag or 0 as the
        // first; failures are only printed.
        if (SystemPropertyUtil.isMiuiDevice) {
            val clazz: Class<*> = window.javaClass
            try {
                val layoutParams =
                    Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                val field =
                    layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                val darkModeFlag = field.getInt(layoutParams)
                val extraFlagField = clazz.getMethod(
                    "setExtraFlags", Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                extraFlagField.invoke(
                    window,
                    if (dark) darkModeFlag else 0, darkModeFlag
                )
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        // Applied last with the same dark value, after the raw visibility flags have been set.
        StatusBarUtils.setLightStatusBar(this.window, dark)
    }
}
