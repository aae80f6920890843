package com.ai.language.open.translate.ui.bb

import app.ads.OpenAdActivity

class StartOpenAdActivity : OpenAdActivity() {
    companion object {
        @JvmField
        var openAdShown = false
        @JvmField
        var openAdLoaded = false

        /** Started and not yet up: the open-ad delay job's "waiting", the activity's "isShowingAd". */
        var waiting: Boolean get() = openAdLoaded; set(value) { openAdLoaded = value }
        var isShowingAd: Boolean get() = openAdLoaded; set(value) { openAdLoaded = value }

        /** The delay job gave up waiting: counted as shown, and the late activity closes at once. */
        var shown: Boolean get() = openAdShown; set(value) { openAdShown = value }
        var closeRequested: Boolean get() = openAdShown; set(value) { openAdShown = value }
    }
}
