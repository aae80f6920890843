/*
 * View holder for the four row layouts of the history detail list. The binding overload used at
 * construction fixes viewType, and bind casts both item and binding according to it. Ad rows share
 * a position-keyed map of show times held by the activity, which limits how soon an ad shows again
 * at the same position and is cleared when showing fails. Image rows load through Glide, and
 * question and title rows set a single text view.
 */
package app.news.adapter

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.widget.RelativeLayout

import app.startup.AdManager
import app.adapter.BaseViewHolder
import com.ai.language.open.translate.R
import com.ai.language.open.translate.app.BaseApplication
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

import databinding.ItemNewsAdBinding
import databinding.ItemNewsImageBinding
import databinding.ItemNewsQuestionBinding
import databinding.ItemNewsTitleBinding

class NewsItemViewHolder : BaseViewHolder {
    /**
     * 0 means ad, 1 image, 2 question and 3 title, fixed by the constructor overload.
     */
    val viewType: Int
    val adapter: TodayHistoryAdapter

    constructor(adapter: TodayHistoryAdapter, binding: ItemNewsAdBinding) : super(binding) {
        viewType = 0
        this.adapter = adapter
    }

    constructor(adapter: TodayHistoryAdapter, binding: ItemNewsImageBinding) : super(binding) {
        viewType = 1
        this.adapter = adapter
    }

    constructor(adapter: TodayHistoryAdapter, binding: ItemNewsQuestionBinding) : super(binding) {
        viewType = 2
        this.adapter = adapter
    }

    constructor(adapter: TodayHistoryAdapter, binding: ItemNewsTitleBinding) : super(binding) {
        viewType = 3
        this.adapter = adapter
    }

    override fun bind(item: Any) {
        when (viewType) {
            0 -> {
                val adItem = item as NativeAdItem
                val adContainer = (binding as ItemNewsAdBinding).rlAd
                // bindingAdapterPosition is negative while the holder is not bound to an adapter;
                // a position like that, or one past itemCount, ends the bind.
                val position = bindingAdapterPosition
                val activity = adapter.activity

                try {
                    if (position < 0 || position >= adapter.itemCount) {
                        return
                    }

                    // elapsedRealtime counts from boot and is not affected by wall-clock changes,
                    // so the stored intervals stay comparable.
                    val now = SystemClock.elapsedRealtime()
                    val tracker = activity.tracker
                    // Index of this position among the recorded show times
                    val index = tracker.indexOfKey(position)

                    // With timeoutMillis 30000 and a show recorded 10000 ms ago, the difference of
                    // 10000 is below the limit, so the ad is not shown again yet.
                    if (adItem.loaded && index >= 0) {
                        val lastShown = tracker.valueAt(index)
                        if (SystemClock.elapsedRealtime() - lastShown!! < activity.timeoutMillis) {
                            return
                        }
                    }

                    if (AdManager.isOpenAdsReady() && BaseApplication.isInitialized) {
                        // The time and loaded flag are recorded before the destroyed check, so a
                        // destroyed activity still counts as a show for this position.
                        tracker.put(position, now)
                        adContainer.visibility = RelativeLayout.VISIBLE
                        adItem.loaded = true
                        val adId = adItem.adId
                        if (activity.isActivityDestroyed()) {
                            return
                        }

                        try {
                            val ad = AdManager.showNativeAd(
                                adapter.activity,
                                adContainer,
                                adId,
                                2131558845,
                                false,
                                ViewVisibilityListener(adContainer, 0)
                            )

                            // A null ad means nothing was shown, so the container is hidden; a
                            // non-null ad is added to the activity's disposables.
                            adContainer.visibility = if (ad != null) {
                                RelativeLayout.VISIBLE
                            } else {
                                RelativeLayout.GONE
                            }
                            if (ad != null) {
                                activity.disposables.add(ad)
                            }
                        } catch (t: Throwable) {
                            // Clearing the loaded flag and the tracker entry lets the next bind at
                            // this position try again at once.
                            adContainer.visibility = RelativeLayout.GONE
                            adItem.loaded = false
                            tracker.remove(position)
                        }
                        return
                    }

                    // Reached only when open ads are not ready or the application is not
                    // initialized, so the empty slot is hidden.
                    adContainer.visibility = RelativeLayout.GONE
                } catch (t: Throwable) {
                    t.message
                }
            }

            1 -> {
                val newsImageItem = item as ImageItem
                val imageBinding = binding as ItemNewsImageBinding
                // Glide.with on the view ties the request to its lifecycle, and into replaces any
                // earlier request on the same view, so a recycled row does not keep the old image;
                // the placeholder shows until the load finishes.
                val requestManager = Glide.with(imageBinding.image)
                val imgUrl = newsImageItem.imgUrl
                requestManager.asDrawable()
                    .load(imgUrl)
                    .placeholder(R.drawable.ic_translation_image_placeholder)
                    .into(imageBinding.image)
            }

            2 -> {
                val newsQuestionItem = item as TextItem
                (binding as ItemNewsQuestionBinding).label.text = newsQuestionItem.text
            }

            else -> {
                val newsTitleItem = item as TitleItem
                (binding as ItemNewsTitleBinding).messageText.text = newsTitleItem.title
            }
        }
    }
}
