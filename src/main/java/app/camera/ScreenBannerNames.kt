package app.camera

import android.view.View
import android.widget.RelativeLayout
import app.ui.binding.CardListBinding
import app.ui.binding.ChatListBinding
import com.ai.language.open.translate.ui.file.FileTransRecentActivity
import com.ai.language.open.translate.ui.file.FileTransSelectActivity

// The banner members of the favourites and document screens under the names AdCallback's kinds
// 5, 7 and 8 use (the screens' own loadBanner code names them so).

/** Kind 5: the favourites screen's banner container. */
val CardListBinding.innerLayout: RelativeLayout
    get() = footerLayout

/** Kind 7: the time of the previous request (loadBanner hands it to the callback). */
var FileTransRecentActivity.lastLoadTime: Long
    get() = lastRefreshTime
    set(value) {
        lastRefreshTime = value
    }

/** Kind 7: the banner is on (onResume keeps its countdown only then). */
var FileTransRecentActivity.bannerShown: Boolean
    get() = bannerEnabled
    set(value) {
        bannerEnabled = value
    }

/** Kind 8: the time of the previous request. */
var FileTransSelectActivity.lastBannerLoadTime: Long
    get() = lastRefreshTime
    set(value) {
        lastRefreshTime = value
    }

/** Kind 8: the line over the banner. */
val ChatListBinding.divider: View
    get() = topLine

/** Kind 8: the banner is on. */
var FileTransSelectActivity.bannerVisible: Boolean
    get() = bannerEnabled
    set(value) {
        bannerEnabled = value
    }
