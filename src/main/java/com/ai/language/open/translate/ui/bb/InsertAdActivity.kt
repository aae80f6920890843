package com.ai.language.open.translate.ui.bb

import app.ads.InterstitialAdActivity

class InsertAdActivity : InterstitialAdActivity() {
    companion object {
        @JvmField
        var adShown = false
        @JvmField
        var adLoaded = false

        /** Started and not yet up: the delay coroutine's "isActive", the activity's "isShowingAd". */
        var isActive: Boolean get() = adLoaded; set(value) { adLoaded = value }
        var isShowingAd: Boolean get() = adLoaded; set(value) { adLoaded = value }

        /** The delay coroutine gave up waiting, and the late activity closes at once. */
        var timedOut: Boolean get() = adShown; set(value) { adShown = value }
        var closeRequested: Boolean get() = adShown; set(value) { adShown = value }
    }
}
