package com.ai.language.open.translate.ui.bb

import app.ads.InterstitialAdActivity

class InsertAdActivity : InterstitialAdActivity() {
    companion object {
        @JvmField
        var adShown = false
        @JvmField
        var adLoaded = false
    }
}
