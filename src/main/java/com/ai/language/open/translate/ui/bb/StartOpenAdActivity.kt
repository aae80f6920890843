package com.ai.language.open.translate.ui.bb

import app.ads.OpenAdActivity

class StartOpenAdActivity : OpenAdActivity() {
    companion object {
        @JvmField
        var openAdShown = false
        @JvmField
        var openAdLoaded = false
    }
}
