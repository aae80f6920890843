package com.ai.language.open.translate.ui.login

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import app.ui.binding.ProfileCardBinding
import com.ai.language.open.translate.R
import com.ai.language.open.translate.app.BaseApplication
import com.ai.language.open.translate.ui.base.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.facebook.internal.g_2
import coroutine.CoroutineScopes
import app.handlers.ActionDispatcher
import app.launcher.CoroutineLauncher
import ads.mediation.NativeAd2
import app.chat.FunctionObserverWrapper
import app.data2.UserSession
import signin.DialogClickListener
import app.signin.LifecycleCollectorJob
import signin.NativeCache
import app.signin.SyncActivityAction
import app.startup.AdManager
import app.statusbar.StatusBarUtils
import app.favorite.sync.FavoriteSync
import app.translate.PrefStore
import ui.isNightMode
import ui.onClick
import ui.statusBarHeight

/**
 * Account screen that shows the user's ID, name and avatar. It wires the sync, logout and
 * unregister buttons and shows a native ad unless the pref flag hides it.
 */
class SyncActivity : BaseActivity<ProfileCardBinding, NativeCache>() {
    // ==================== 字段 ====================
    private val viewModel by lazy(DialogClickListener(this, 1))
    private var nativeAd: NativeAd2? = null

    // ==================== 生命周期 ====================

    override fun onResume() {
        super.onResume()
        // Ad state is checked again on every resume, without forcing.
        refreshAd(false)
    }

    override fun onDestroy() {
        nativeAd?.show()
        super.onDestroy()
    }

    override fun createBinding(): ProfileCardBinding {
        return ProfileCardBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): NativeCache {
        return viewModel
    }

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarDarkMode(!isNightMode(this))
        StatusBarUtils.setStatusBarColor(this, getColor(R.color.color_white))
        val height = statusBarHeight()
        binding.rootLayout.setPadding(0, height, 0, 0)
        onClick(binding.ivBack, SyncActivityAction(this, 5))
        onClick(binding.llSync, ActionDispatcher.VARIANT_4)

        onClick(binding.btnLogout, SyncActivityAction(this, 6))
        onClick(binding.btnUnregister, SyncActivityAction(this, 7))
    }

    override fun initData() {
        binding.countText.text = "ID:" + UserSession.getUserId()

        // With no session user, the name and avatar keep their layout defaults and only the ID
        // line above is filled.
        val user = UserSession.getUser()
        if (user != null) {
            // An ID of -1 or a user type of 0 counts as the default account, which gets the
            // upgrade prompt instead of a name.
            val isDefaultUser = user.getId() == -1L || user.getUserType() == 0
            if (isDefaultUser) {
                binding.dateText.setText(R.string.upgrade_to_pro)
            } else {
                // A null account name shows as empty text.
                binding.dateText.text = user.getThirdAccountName() ?: ""
            }

            val requestManager = Glide.with(binding.avatarImage)
            RequestBuilder(requestManager.n, requestManager, Drawable::class.java, requestManager.u)
                .B(user.getThirdAccountPhoto())
                .j(R.drawable.default_head_image_ic)
                .into(binding.avatarImage)
        }

        val disconnectLiveData = requireViewModel().getDisconnectEvent()
        val action0 = SyncActivityAction(this, 0)
        // Each observer is tied to this activity's lifecycle, so it stops receiving events once
        // the activity is destroyed.
        disconnectLiveData.observe(this, FunctionObserverWrapper(6, action0))

        val connectLiveData = requireViewModel().getConnectEvent()
        val action1 = SyncActivityAction(this, 1)
        connectLiveData.observe(this, FunctionObserverWrapper(6, action1))

        val updateRemainLiveData = requireViewModel().getUpdateRemainEvent()
        val action2 = SyncActivityAction(this, 2)
        updateRemainLiveData.observe(this, FunctionObserverWrapper(6, action2))

        val adReadyLiveData = FavoriteSync.syncLock
        val action3 = SyncActivityAction(this, 3)
        adReadyLiveData.observe(this, FunctionObserverWrapper(6, action3))

        val action4 = SyncActivityAction(this, 4)
        // 掩码 3：context 与 start 取默认值
        CoroutineLauncher.launch(CoroutineScopes.lifecycleScope(this), null, 0, LifecycleCollectorJob(this, action4, null), 3)
    }

    // ==================== 内部方法 ====================

    fun refreshAd(force: Boolean) {
        // Once the activity is destroyed, this returns before touching any view.
        if (isActivityDestroyed()) {
            return
        }
        // Any positive value hides the ad area and its divider outright.
        val isRegularUser = PrefStore.getInt("zsgjwlti", 0)
        if (isRegularUser > 0) {
            binding.rlAd.visibility = View.GONE
            binding.vNativeLine.visibility = View.GONE
            return
        }
        // In every branch except the request branch below, the ad area and divider show only if an
        // ad is already held.
        if (!BaseApplication.dispatchPool.isAdSdkReady()) {
            val visibility = if (nativeAd != null) View.VISIBLE else View.GONE
            binding.rlAd.visibility = visibility
            binding.vNativeLine.visibility = visibility
            return
        }
        if (isResumed) {
            val visibility = if (nativeAd != null) View.VISIBLE else View.GONE
            binding.rlAd.visibility = visibility
            binding.vNativeLine.visibility = visibility
            return
        }
        // A new native ad is requested only in this branch. The area is made visible first so the
        // ad has a visible container to render into.
        if (!BaseApplication.isLaunchReported) {
            binding.rlAd.visibility = View.VISIBLE
            binding.vNativeLine.visibility = View.VISIBLE
            val nativeAd = AdManager.showNativeAd(
                this,
                binding.rlAd,
                "AT_Account_native",
                R.layout.ad_native_50_layout,
                force,
                g_2(this, 2)
            )
            // A null result keeps any ad already held instead of clearing it, so the area stays
            // visible in that case.
            if (nativeAd != null) {
                this.nativeAd = nativeAd
            }
            val visibility = if (this.nativeAd != null) View.VISIBLE else View.GONE
            binding.rlAd.visibility = visibility
            binding.vNativeLine.visibility = visibility
            return
        }
        val visibility = if (nativeAd != null) View.VISIBLE else View.GONE
        binding.rlAd.visibility = visibility
        binding.vNativeLine.visibility = visibility
    }
}
