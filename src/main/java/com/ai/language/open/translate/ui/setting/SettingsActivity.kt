/*
 * Runs the settings screen by wiring every row to one shared click handler and refreshing the
 * discount, notification, account and ad state each time it resumes. A privacy-options row is set
 * from a stored flag and the consent state at creation, then set again when the consent request
 * finishes. After that, a preference listener shows it again whenever the consent string changes.
 * The last native ad shown is kept and destroyed with the activity, and a language picked on the
 * language screen is saved before the app restarts.
 */
package com.ai.language.open.translate.ui.setting

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.data2.UserSession
import app.startup.AdManager
import app.startup.ConsentManager
import app.analytics.AnalyticsReporter
import app.signin.GoogleAuthViewModel
import com.ai.language.open.translate.R
import com.ai.language.open.translate.app.BaseApplication
import com.ai.language.open.translate.ui.base.BaseActivity
import com.bumptech.glide.Glide
import com.facebook.applinks.b_2
import com.google.android.ump.ConsentInformation
import app.ui.binding.SettingsBinding
import app.ui2.PermissionDialog
import event.AppEvents
import app.ui.isNightMode
import app.ui.setOnClick
import app.ui.statusBarHeight
import app.translate.GuidePrompter
import app.language2.LanguageManager
import ads.mediation.NativeAd2 as NativeAdHolder
import app.startup.AdResultCallback
import com.google.android.ump.FormError
import app.chat.FunctionObserverWrapper
import app.dialog.LoadingDialog
import app.ui2.SettingsClickListener
import app.translate.PrefStore
import app.statusbar.StatusBarUtils
import app.dialog.DialogViewModel
import java.util.concurrent.atomic.AtomicBoolean

class SettingsActivity : BaseActivity<SettingsBinding, DialogViewModel>() {
    var helper: PermissionDialog? = null
    /**
     * Last native ad shown; a null result from a later load leaves it in place, and onDestroy
     * destroys it.
     */
    private var nativeAd: NativeAdHolder? = null
    val consentInfo by lazy { ConsentManager(this) }
    val lazyValue by lazy { LoadingDialog(this) }
    /**
     * Set once the consent-string listener is registered, so the second setupConsent call (from
     * the consent callback) does not register another.
     */
    private val consentMonitorStarted = AtomicBoolean(false)

    val authViewModel: GoogleAuthViewModel by viewModels()

    /**
     * Shows the privacy row when UMP reports privacy options as REQUIRED or defaultFlag is true,
     * and hides it otherwise. For example, NOT_REQUIRED with defaultFlag false hides it, and null
     * consent information counts as not required. An exception while reading the state leaves the
     * row as it was.
     */
    private fun setupConsent(defaultFlag: Boolean) {
        if (isActivityDestroyed()) return
        try {

            val showPrivacy =
                (consentInfo.consentInformation?.privacyOptionsRequirementStatus
                        == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) ||
                        defaultFlag

            if (!showPrivacy) {
                binding.llGpdr.isVisible = false
                return
            }

            binding.llGpdr.isVisible = true

            // Only the first call that reaches here goes on to register the listener; later calls
            // stop after setting visibility.
            if (consentMonitorStarted.getAndSet(true)) return
        } catch (e: Exception) {
            return
        }
        try {
            val sp = PreferenceManager.getDefaultSharedPreferences(this)
            // Key under which the IAB TCF consent string is kept in the default shared
            // preferences.
            val key = "IABTCF_TCString"

            // This only ever shows the row, so a changed consent string never hides it.
            val refresh: () -> Unit = { binding.llGpdr.isVisible = true }

            refresh()
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, k ->
                if (k == key) refresh()
            }
            sp.registerOnSharedPreferenceChangeListener(listener)
            lifecycle.addObserver(MonitorConsentStringObserver(sp, listener))
        } catch (e: Throwable) {
            // Watching the consent string is best effort.
        }
    }


    /**
     * A failed check turns the switch off and stores false, so a later passing check still shows
     * it off until true is stored; with nothing stored, a passing check shows it on.
     */
    fun syncNotificationSwitch() {
        if (isActivityDestroyed()) return
        val granted = b_2.i(false)
        if (!granted) {
            binding.notifySwitch.isChecked = false
            PrefStore.put(false, "zRHajnOBZp")
            return
        }
        binding.notifySwitch.isChecked = PrefStore.getBoolean("zRHajnOBZp", true)
    }

    /**
     * Each row hands a distinct index to the same click handler class, and index 14 passes sign-in
     * status changes to it.
     */
    override fun initData() {
        binding.arrowIcon.setOnClick(SettingsClickListener(this, 5))
        binding.rowNotification.setOnClick(SettingsClickListener(this, 6))
        binding.clDiscount.setOnClick(SettingsClickListener(this, 7))
        binding.llDiscountEnd.setOnClick(SettingsClickListener(this, 8))
        binding.rowLanguage.setOnClick(SettingsClickListener(this, 9))
        binding.rowAbout.setOnClick(SettingsClickListener(this, 10))
        binding.rowHelp.setOnClick(SettingsClickListener(this, 11))
        binding.rowSync.setOnClick(SettingsClickListener(this, 12))
        binding.rowData.setOnClick(SettingsClickListener(this, 13))
        binding.rowAccount.setOnClick(SettingsClickListener(this, 0))
        binding.rowBackup.setOnClick(SettingsClickListener(this, 1))
        binding.rowTheme.setOnClick(SettingsClickListener(this, 2))
        binding.rowLogout.setOnClick(SettingsClickListener(this, 3))
        binding.llGpdr.setOnClick(SettingsClickListener(this, 4))
        authViewModel.signInStatus.observe(this) { status -> SettingsClickListener(this, 14)(status)
        }

        AppEvents.stateChanged.observe(this) { success ->
            if (success == true) {
                loadNativeAd(false)
            }
        }
        authViewModel.authResult.observe(this) { pair ->
            val (success, message) = pair ?: return@observe
            if (success) {
                Toast.makeText(this, "Sign In success", Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(this, "Sign In failure : $message", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Only exactly 1 shows the discount-ended row. loadNativeAd hides ads for any value above
        // 0, so a value of 2 shows the discount row with no ad.
        val isDiscountEnded = PrefStore.getInt("zsgjwlti", 0) == 1
        if (isDiscountEnded) {
            binding.clDiscount.isVisible = false
            binding.llDiscountEnd.isVisible = true
        } else {
            binding.clDiscount.isVisible = true
            binding.llDiscountEnd.isVisible = false
        }
        syncNotificationSwitch()
        // Shows the selected language's display name, or empty text when languageModels has no
        // entry for it.
        binding.versionText.text = LanguageManager.languageModels[LanguageManager.getSelectedLanguage()]?.displayName ?: ""
        loadNativeAd(false)
        // Set before the user check, so with no stored user this line keeps its previous
        // visibility.
        binding.emailText.text = "ID:" + UserSession.getUserId()
        val user = UserSession.getUser()
        if (user != null) {
            // An id of -1 or a userType of 0 is shown as a guest, with no name, no ID line and the
            // default avatar.
            if (user.id == -1L || user.userType == 0) {
                binding.nameText.text = null
                binding.emailText.isVisible = false
                binding.nameText.textSize = 20f
                binding.avatarImage.setImageResource(R.drawable.a_comm_icon_default_avatar)
            } else {
                binding.nameText.text = user.thirdAccountName.orEmpty()
                binding.nameText.textSize = 24f
                binding.emailText.isVisible = true
                Glide.with(binding.avatarImage)
                    .load(user.thirdAccountPhoto)
                    .placeholder(R.drawable.a_comm_icon_default_avatar)
                    .into(binding.avatarImage)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        AnalyticsReporter.logEvent("AT_Settings_page", null)
        setStatusBarDarkMode(!isNightMode(this))
        StatusBarUtils.setColor(this, getColor(2131100504))
        binding.root.setPadding(0, statusBarHeight(), 0, 0)
        GuidePrompter.pendingCount++
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
        // The same flag goes to both setupConsent calls, so true keeps the privacy row visible
        // whatever the consent state.
        val defaultFlag = PrefStore.getBoolean("bMxdCJdFvQ", false)
        setupConsent(defaultFlag)

        val defaultConsentId = PrefStore.getString(
            "XcnZMjdfcV",
            "YaoadsaaaseeahswrasfgrdsdsdsdaShu"
        )
        val currentId =
            if (defaultFlag) defaultConsentId else ""

        // Whatever FormError comes back, the row is set again from the updated consent state;
        // show() does nothing.
        consentInfo.requestConsent(currentId, false, object : AdResultCallback { override fun onResult(ad: FormError?) = setupConsent(defaultFlag); override fun show() {} })
    }

    /**
     * Guards run in order: a stored value above 0 hides the slot. While the application is not
     * initialized, while paused, or once the launch is reported, nothing loads and the slot stays
     * visible only if an ad is already held. Otherwise AdManager fills rlAd, and visibility
     * follows whether any ad is held.
     */
    private fun loadNativeAd(needLoad: Boolean) {
        if (isActivityDestroyed()) return
        var hasNativeAd: Boolean
        val hideAds = PrefStore.getInt("zsgjwlti", 0) > 0
        if (hideAds) {
            binding.rlAd.isVisible = false
            binding.vNativeLine.isVisible = false
            return
        }

        if (!BaseApplication.isInitialized) {
            hasNativeAd = nativeAd != null
            binding.rlAd.isVisible = hasNativeAd
            binding.vNativeLine.isVisible = hasNativeAd
            return
        }

        if (paused) {
            hasNativeAd = nativeAd != null
            binding.rlAd.isVisible = hasNativeAd
            binding.vNativeLine.isVisible = hasNativeAd
            return
        }
        if (BaseApplication.isLaunchReported) {
            hasNativeAd = nativeAd != null
            binding.rlAd.isVisible = hasNativeAd
            binding.vNativeLine.isVisible = hasNativeAd
            return
        }

        // The slot is shown before the call and set again from the result; the callback re-checks
        // nativeAd when AdManager invokes it.
        binding.rlAd.isVisible = true
        binding.vNativeLine.isVisible = true
        val loadedAd = AdManager.showNativeAd(this, binding.rlAd, "AT_Settings_native", R.layout.layout_admob_native_normal_full, needLoad) {
            binding.rlAd.isVisible = nativeAd != null
        }
        // Keep the previous ad when nothing new was shown.
        if (loadedAd != null) {
            nativeAd = loadedAd
        }
        hasNativeAd = nativeAd != null
        binding.rlAd.isVisible = hasNativeAd
        binding.vNativeLine.isVisible = hasNativeAd
    }

    /**
     * The held ad is destroyed before the base class tears down the activity.
     */
    override fun onDestroy() {
        nativeAd?.destroy()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the auth view model first, before the language check.
        authViewModel.onActivityResult(requestCode, resultCode, data)
        // The app language chosen in SettingLanguageActivity (its "config" extra, a LanguageManager
        // key): it is stored and the app starts again, so every screen reads its texts in it.
        if (requestCode == REQUEST_LANGUAGE && resultCode == RESULT_OK) {
            val language = data?.getStringExtra("config") ?: return
            if (language != LanguageManager.getSelectedLanguage()) {
                LanguageManager.setSelectedLanguage(language)
                // Without a launch intent, the new language is stored but no restart happens.
                val restart = packageManager.getLaunchIntentForPackage(packageName) ?: return
                // finishAffinity plus NEW_TASK and CLEAR_TASK leave only the newly launched entry
                // activity in a fresh task.
                finishAffinity()
                startActivity(restart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }
        }
    }

    companion object {
        /**
         * Request code that onActivityResult compares against to recognise the language screen's
         * result.
         */
        const val REQUEST_LANGUAGE = 1926
    }
}
