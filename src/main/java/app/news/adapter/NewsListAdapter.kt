/*
 * Two FileItemAdapter subclasses that bind NewsItem data to rows. NewsListAdapter shows a single
 * card whose image loads through ImageLoadListener kind 0. NewsListAdapter2 shows a list row with
 * an optional ad slot, a relative publish time, read-state colours and a large image that loads
 * through ImageLoadListener kind 1. Both store the bound image URL on the holder before starting
 * the Glide request, which lets the listener discard results that arrive after the row was
 * rebound. NewsListAdapter2 also supplies cacheTimeoutMillis, which LoadNativeAdCoroutine reads to
 * decide whether a cached ad view can be reused.
 */
package app.news.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.concat.FileItemAdapter
import app.ui.binding.ShapeableCardBinding
import app.util2.NewsItem
import com.ai.language.open.translate.ui.news.NewsListActivity
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.Date
import androidx.core.content.ContextCompat
import app.ui.binding.ItemMessageBinding
import app.translate.ToastUtils
import com.ai.language.open.translate.R
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class NewsListAdapter(
    val activity: NewsListActivity,
) : FileItemAdapter<Any>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, uniqueId: Any?) {
        val holder = holder as NewsItemHolder
        // A null item leaves the row as it was last bound.
        val item = uniqueId as NewsItem? ?: return

        val adapter = holder.adapter
        val binding = holder.binding

        // Must be set before the load starts, because ImageLoadListener compares it with the
        // request's model.
        holder.imageUrl = item.imageUrl

        val timestamp = item.timestamp
        // A zero timestamp switches the row to rowLayoutOne and hides the card, the value text and
        // the divider.
        if (timestamp != 0L) {
            binding.rowLayoutThree.visibility = View.VISIBLE
            binding.rowLayoutTwo.visibility = View.VISIBLE
            binding.rowLayoutOne.visibility = View.INVISIBLE
            binding.cardView.visibility = View.VISIBLE
            binding.valueView.visibility = View.VISIBLE
            binding.dividerView.visibility = View.VISIBLE

            binding.valueView.text = item.title

            // The date shown is today's date from the current clock, not a date taken from the
            // item.
            val sdfParam = SimpleDateFormat("MM/dd")
            val nowDate = Date()
            val todayStr = sdfParam.format(nowDate)
            binding.nameView.text = todayStr

            try {
                val context = adapter.context

                val providedContext = context
                val requestManager = Glide.with(providedContext)

                val requestBuilder = requestManager.asBitmap()
                val imageUrl = item.imageUrl
                val builderWithUrl = requestBuilder.load(imageUrl)

                val loadListener = ImageLoadListener(
                    holder,
                    binding,
                    adapter,
                    item,
                    0
                )
                // Because ImageLoadListener returns true, the listener, not Glide, sets the bitmap
                // on avatarImage.
                val builderWithListener = builderWithUrl.listener(loadListener)

                val imageView = binding.avatarImage
                builderWithListener.into(imageView)
            } catch (e: Throwable) {
                // Ignore
            }
        } else {
            binding.rowLayoutThree.visibility = View.INVISIBLE
            binding.rowLayoutTwo.visibility = View.INVISIBLE
            binding.rowLayoutOne.visibility = View.VISIBLE
            binding.cardView.visibility = View.GONE
            binding.valueView.visibility = View.GONE
            binding.dividerView.visibility = View.GONE
        }
    }

    /**
     * viewType is ignored, so every row uses ShapeableCardBinding.
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = ShapeableCardBinding.inflate(inflater, parent, false)
        return NewsItemHolder(this, binding)
    }
}

class NewsListAdapter2(
    val activity: NewsListActivity
) : FileItemAdapter<Any>() {

    /**
     * 10 seconds, i.e. 10000 ms.
     */
    val cacheTimeoutMillis = TimeUnit.SECONDS.toMillis(10)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AdItemHolder(this, ItemMessageBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val h = holder as AdItemHolder
        val newsModel = item as NewsItem? ?: return
        h.newsItem = newsModel
        val layoutPosition = h.layoutPosition
        val ownerAdapter = h.adapter
        val binding = h.binding

        // The ad slot is hidden at position 0 and at odd positions, so it can appear only at even
        // positions from 2 on, e.g. 2, 4, 6.
        if (layoutPosition == 0 || h.layoutPosition % 2 != 0) {
            binding.headerLayout.visibility = View.GONE
        } else {
            // An item with id 0 shows the slot directly. Other items launch visibleItemCheck on
            // ToastUtils.scope with the bound position.
            if (newsModel.id == 0L) {
                binding.headerLayout.visibility = View.VISIBLE
            } else {
                ToastUtils.scope.launch {
                    visibleItemCheck(position, ownerAdapter, h, newsModel, ownerAdapter.activity)
                }
            }
        }

        h.imageUrl = newsModel.imageUrl
        // Items with id 0 swap the content area for sectionOne and sectionTwo and skip all text
        // and image binding.
        if (newsModel.id == 0L) {
            binding.contentLayout.visibility = View.GONE
            binding.sectionOne.visibility = View.VISIBLE
            binding.sectionTwo.visibility = View.VISIBLE

            h.binding.previewImage.visibility = View.GONE
        } else {
            binding.previewImage.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.VISIBLE
            binding.sectionTwo.visibility = View.GONE
            binding.sectionOne.visibility = View.GONE
            val title = newsModel.title
            binding.titleText.text = title
            Glide.with(ownerAdapter.context)
                .asDrawable()
                .load(newsModel.iconUrl)
                .into(binding.avatarImage)
            val sourceText = newsModel.source
            binding.subtitleText.text = sourceText
            // 把 发布时间 从 UTC 时间戳 转化为 指定格式 的时间
            val context = ownerAdapter.context
            val oldTime = newsModel.publishTime
            val currentTime = System.currentTimeMillis()
            val diffMillis = currentTime - oldTime
            // Integer division truncates. Example: 90 minutes ago gives 5,400,000 ms and diffHours
            // 1, so the hours-ago string shows 1. At 30 hours the code falls through to a date:
            // MM/dd in the current year, yyyy/MM/dd otherwise.
            val diffHours = diffMillis / (1000 * 60 * 60)
            val msgText = when {
                diffHours < 1 -> context?.getString(R.string.str_date_about_now) ?: ""
                diffHours < 24 -> {
                    context?.getString(R.string.str_date_about_h_ago, diffHours) ?: ""
                }

                else -> {
                    val calendar = Calendar.getInstance()
                    val currentYear = calendar[Calendar.YEAR]
                    val year = SimpleDateFormat("yyyy", Locale.getDefault()).format(
                        Date(oldTime)
                    ).toInt()
                    val pattern = if (currentYear == year) "MM/dd" else "yyyy/MM/dd"
                    val sdf = SimpleDateFormat(pattern, Locale.getDefault())
                    val date = Date(oldTime)
                    sdf.format(date)
                }
            }
            binding.timeText.text = msgText

            // previewImage is shown only for type 3.
            h.binding.previewImage.visibility = if (newsModel.type == 3) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Read items get a different set of colour resources from unread ones.
            binding.titleText.setTextColor(ContextCompat.getColor(ownerAdapter.context, if (newsModel.isRead) 2131100491 else 2131100490))
            binding.subtitleText.setTextColor(ContextCompat.getColor(ownerAdapter.context, if (newsModel.isRead) 2131100493 else 2131100491))
            binding.timeText.setTextColor(ContextCompat.getColor(ownerAdapter.context, if (newsModel.isRead) 2131100493 else 2131100491))

            val img = newsModel.imageUrl
            val isEmpty = img.isNullOrEmpty()
            // color is 0 exactly when imageUrl is non-empty, which selects the branch that shows
            // the image views.
            val color = if (isEmpty) null else 0
            if (color == 0) {
                binding.badgeImage.visibility = View.VISIBLE
                binding.iconImage.visibility = View.VISIBLE
                binding.sectionThree.visibility = View.VISIBLE
                try {
                    Glide.with(ownerAdapter.context)
                        .asBitmap()
                        .load(newsModel.imageUrl)
                        .listener(ImageLoadListener(h, binding, ownerAdapter, newsModel, 1))
                        .into(binding.iconImage)
                } catch (_: Throwable) {

                }
                // Returning here keeps sectionThree visible. Only the no-image path reaches the
                // line that hides it.
                return
            } else {
                binding.iconImage.setImageBitmap(null)
                binding.badgeImage.setImageBitmap(null)
                binding.badgeImage.visibility = View.GONE
                binding.iconImage.visibility = View.GONE
            }
            binding.sectionThree.visibility = View.GONE
        }
    }
}
