/*
 * Account screen that shows the user's id, name and avatar, with a native ad slot in headerLayout
 * and text. initView sets up the status bar and attaches SyncActivityAction click handlers, each
 * picked by its index. initData fills the profile from UserSession and routes four LiveData
 * sources and one collector job to further indexed actions. refreshAd runs from onResume, decides
 * whether the ad area is visible, and requests a new ad in just one branch, keeping the last ad it
 * received in nativeAd.
 */
package com.ai.language.open.translate.ui.login

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ProfileCardBinding
import com.ai.language.open.translate.R
import com.ai.language.open.translate.app.BaseApplication
import com.ai.language.open.translate.ui.base.BaseActivity
import com.bumptech.glide.Glide
import com.facebook.internal.g_2
import app.handlers.ActionDispatcher
import app.dialog.LoadingDialog
import ads.mediation.NativeAd2
import app.chat.FunctionObserverWrapper
import app.data2.UserSession
import signin.DialogClickListener
import app.signin.lifecycleCollectorJob
import signin.NativeCache
import app.signin.SyncActivityAction
import app.startup.AdManager
import app.statusbar.StatusBarUtils
import app.favorite.sync.FavoriteSync
import app.translate.PrefStore
import app.ui.isNightMode
import app.ui.onClick
import app.ui.statusBarHeight
import kotlinx.coroutines.launch

class SyncActivity : BaseActivity<ProfileCardBinding, NativeCache>() {
    // ==================== 字段 ====================
    val viewModel3 by lazy { DialogClickListener(this, 1).createViewModel() }
    val loadingDialog by lazy { LoadingDialog(this) }
    /**
     * Replaced only by a non-null result from AdManager.showNativeAd. The ad area's visibility in
     * refreshAd follows whether this is set.
     */
    private var nativeAd: NativeAd2? = null

    // ==================== 生命周期 ====================

    override fun onResume() {
        super.onResume()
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
        return viewModel3
    }

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarDarkMode(!isNightMode(this))
        StatusBarUtils.setStatusBarColor(this, getColor(R.color.color_white))
        val height = statusBarHeight()
        binding.rootView.setPadding(0, height, 0, 0)
        // Indices 5, 6 and 7 select which action a click runs. The footer uses a shared dispatcher
        // constant instead.
        onClick(binding.badgeImage, SyncActivityAction(this, 5))
        onClick(binding.footerLayout, ActionDispatcher.VARIANT_4)

        onClick(binding.bioText, SyncActivityAction(this, 6))
        onClick(binding.timeText, SyncActivityAction(this, 7))
    }

    override fun initData() {
        binding.countText.text = "ID:" + UserSession.getUserId()

        val user = UserSession.getUser()
        if (user != null) {
            // An id of -1 or a userType of 0 counts as default. Example: id 42 with userType 0
            // still shows the upgrade prompt rather than the account name.
            val isDefaultUser = user.id == -1L || user.userType == 0
            if (isDefaultUser) {
                binding.nameText.setText(R.string.upgrade_to_pro)
            } else {
                // A missing account name leaves the field empty.
                binding.nameText.text = user.thirdAccountName ?: ""
            }

            // Glide ties the request to the view, and the placeholder shows until the photo loads.
            val requestManager = Glide.with(binding.avatarImage)
            requestManager.load(user.thirdAccountPhoto)
                .placeholder(R.drawable.default_head_image_ic)
                .into(binding.avatarImage)
        }

        val disconnectLiveData = viewModel3.getDisconnectEvent()
        val action0 = SyncActivityAction(this, 0)
        // All four observers use this screen as lifecycle owner, so callbacks stop after it is
        // destroyed. Indices 0 to 3 tell the handlers apart.
        disconnectLiveData.observe(this, FunctionObserverWrapper(6, action0))

        val connectLiveData = viewModel3.getConnectEvent()
        val action1 = SyncActivityAction(this, 1)
        connectLiveData.observe(this, FunctionObserverWrapper(6, action1))

        val updateRemainLiveData = viewModel3.getUpdateRemainEvent()
        val action2 = SyncActivityAction(this, 2)
        updateRemainLiveData.observe(this, FunctionObserverWrapper(6, action2))

        val adReadyLiveData = FavoriteSync.syncLock
        val action3 = SyncActivityAction(this, 3)
        adReadyLiveData.observe(this, FunctionObserverWrapper(6, action3))

        val action4 = SyncActivityAction(this, 4)
        // Index 4 runs inside lifecycleScope and is cancelled when the screen is destroyed.
        lifecycleScope.launch { lifecycleCollectorJob(action4) }
    }

    // ==================== 内部方法 ====================

    fun refreshAd(force: Boolean) {
        // Stops any view work after the activity is destroyed.
        if (isActivityDestroyed()) {
            return
        }
        // A stored value above 0 hides the ad area and returns before any ad is requested.
        val isRegularUser = PrefStore.getInt("zsgjwlti", 0)
        if (isRegularUser > 0) {
            binding.headerLayout.visibility = View.GONE
            binding.text.visibility = View.GONE
            return
        }
        // While the ad SDK is not ready, the area stays visible only if an ad was obtained
        // earlier.
        if (!BaseApplication.dispatchPool.isAdSdkReady()) {
            val visibility = if (nativeAd != null) View.VISIBLE else View.GONE
            binding.headerLayout.visibility = visibility
            binding.text.visibility = visibility
            return
        }
        if (isResumed) {
            val visibility = if (nativeAd != null) View.VISIBLE else View.GONE
            binding.headerLayout.visibility = visibility
            binding.text.visibility = visibility
            return
        }
        // This is the only branch that calls showNativeAd. The area is made visible first so the
        // ad has a container to fill. Example: an earlier ad exists and this call returns null, so
        // nativeAd keeps the earlier ad and the area stays visible.
        if (!BaseApplication.isLaunchReported) {
            binding.headerLayout.visibility = View.VISIBLE
            binding.text.visibility = View.VISIBLE
            val nativeAd = AdManager.showNativeAd(
                this,
                binding.headerLayout,
                "AT_Account_native",
                R.layout.ad_native_50_layout,
                force,
                g_2(this, 2)
            )
            if (nativeAd != null) {
                this.nativeAd = nativeAd
            }
            val visibility = if (this.nativeAd != null) View.VISIBLE else View.GONE
            binding.headerLayout.visibility = visibility
            binding.text.visibility = visibility
            return
        }
        // The fall-through case uses the same rule: the area is visible only when an ad is held.
        val visibility = if (nativeAd != null) View.VISIBLE else View.GONE
        binding.headerLayout.visibility = visibility
        binding.text.visibility = visibility
    }
}
