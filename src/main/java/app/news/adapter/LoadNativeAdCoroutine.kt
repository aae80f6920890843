/*
 * Fills the ad slot (headerLayout) of one AdItemHolder for a given adapter position. If the item
 * already showed an ad, it reuses the view cached for that position in the activity's loadedItems,
 * provided that view is younger than cacheTimeoutMillis. Otherwise it asks AdManager for a new
 * native ad, but only when an open ad is ready and the network is available. If the ad request
 * throws, the slot is hidden, the item's adShown flag is cleared and the cache entry is dropped.
 * Any other exception is caught and ignored.
 */
package app.news.adapter

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import app.startup.AdManager
import app.util2.NewsItem
import com.ai.language.open.translate.R
import app.translate.AppHelper
import com.ai.language.open.translate.ui.news.NewsListActivity

class LoadNativeAdCoroutine(
    val index: Int,
    private val adapter: NewsListAdapter2,
    private val holder: AdItemHolder,
    private val activity: NewsListActivity
) {
    fun load() {
        try {
            // Positions outside 0 until itemCount end the call before anything is read.
            if (index < 0 || index >= (adapter.itemCount)) {
                return
            }

            val adContainer = holder.binding.headerLayout
            val uptimeMillis = SystemClock.elapsedRealtime()
            val item = adapter.getItem(index)
            val newsItem = item as NewsItem

            val map = activity.loadedItems

            val idx = map.indexOfKey(index)

            val adShown = newsItem.adShown
            // A cached ad view is reused while it is younger than the adapter's timeout
            if (adShown && idx >= 0) {
                val viewData = map.valueAt(idx)

                val timeCreated = viewData.createdAt
                val elapsedTime = SystemClock.elapsedRealtime() - timeCreated
                // Example: an ad cached at elapsed 1000 ms and checked at 8000 ms is 7000 ms old,
                // under the 10000 ms timeout, so the cached view is reused.
                val cacheTimeout = adapter.cacheTimeoutMillis

                if (elapsedTime < cacheTimeout) {
                    val adView = viewData.view
                    if (adView != null) {
                        // Child 0 stays in the container. Any previous ad sits at index 1 and is
                        // removed before a new one is added.
                        if (adContainer.childCount > 1) {
                            adContainer.removeViewAt(1)
                        }

                        // A view can have only one parent, so the cached view is detached from the
                        // row it was last shown in before addView.
                        val parent = viewData.view?.parent as? ViewGroup
                        parent?.removeView(viewData.view)

                        adContainer.addView(viewData.view)
                    }
                    return
                }
            }

            val openSceneId = AdManager.getOpenSceneId()
            val hasReadyOpenAd = AdManager.hasReadyOpenAd()

            if (!(hasReadyOpenAd && AppHelper.isNetworkAvailable(activity))) {
                newsItem.adShown = false
                adContainer.setVisibility(View.GONE)
                return
            }

            // The entry is stored with its creation time before the ad is requested.
            // AdLayoutListener receives it along with the container.
            val viewData = AdViewHolder(SystemClock.elapsedRealtime())
            map.put(index, viewData)

            if (adContainer.childCount > 1) {
                adContainer.removeViewAt(1)
            }

            adContainer.setVisibility(View.VISIBLE)
            newsItem.adShown = true

            val currentActivity = adapter.activity

            if (currentActivity.isActivityDestroyed()) {
                return
            }
            try {
                val nativeAdView = AdManager.showNativeAd(
                    adapter.activity,
                    adContainer,
                    "AT_News_list_native",
                    R.layout.ad_setting_medium_native,
                    false,
                    AdLayoutListener(adContainer, viewData),
                )

                val visibility = if (nativeAdView == null) View.GONE else View.VISIBLE
                adContainer.setVisibility(visibility)

                if (nativeAdView != null) {
                    currentActivity.activeRequests.add(nativeAdView)
                }
            } catch (e: Throwable) {
                adContainer.setVisibility(View.GONE)
                newsItem.adShown = false
                map.remove(index)
            }

        } catch (e: Throwable) {
            e.message
        }
    }
}
