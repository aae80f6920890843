package app.config

import ads.mediation.AdConfigManager
import com.ai.language.open.translate.app.BaseApplication

/**
 * BaseApplication.dispatchPool (AdConfig kind 10): besides the foreground state and the open screens
 * (AdConfig), what the ad and push code ask of the app.
 */
class DispatchPool : AdConfig(10, 0) {
    /** Ads are on for this user (no subscriber). */
    fun isAdEnabled(): Boolean = BaseApplication.isAdEnabled()

    /** An ad may be loaded into a page now: the start-up has run and ads are on. */
    fun isAdAllowed(): Boolean = BaseApplication.canLoadAds() && BaseApplication.isAdEnabled()

    /** The ad configuration has been set up. */
    fun isAdSdkReady(): Boolean = AdConfigManager.isInitialized

    /** Ad pushes wait while the app is in front. */
    fun shouldSkipPush(): Boolean = isReady()
}
