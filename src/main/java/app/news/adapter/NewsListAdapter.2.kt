package app.news.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.concat.FileItemAdapter
import app.ui.binding.ItemMessageBinding
import app.util2.NewsItem
import app.translate.ToastUtils
import com.ai.language.open.translate.R
import com.ai.language.open.translate.ui.news.NewsListActivity
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class NewsListAdapter(
    val activity: NewsListActivity
) : FileItemAdapter() {

    val cacheTimeoutMillis = TimeUnit.SECONDS.toMillis(10)

    override fun createViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AdItemHolder(this, ItemMessageBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    /**
     * Binds one news row. An item with id 0 is a placeholder, shown as a skeleton instead of the
     * content views.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val h = holder as AdItemHolder
        val newsModel = item as NewsItem? ?: return
        h.newsItem = newsModel
        val layoutPosition = h.layoutPosition
        val ownerAdapter = h.adapter
        val binding = h.binding

        // Ad slots exist only at even, non-zero layout positions: 2 and 4 may show an ad, while 0,
        // 1 and 3 never do.
        if (layoutPosition == 0 || h.layoutPosition % 2 != 0) {
            binding.adContainer.visibility = View.GONE
        } else {
            // A placeholder row shows the ad container at once. A real row waits in
            // visibleItemCheck until it is on screen before its ad loads.
            if (newsModel.id == 0L) {
                binding.adContainer.visibility = View.VISIBLE
            } else {
                ToastUtils.scope.launch {
                    visibleItemCheck(position, ownerAdapter, h, newsModel, ownerAdapter.activity)
                }
            }
        }

        h.imageUrl = newsModel.imageUrl
        if (newsModel.id == 0L) {
            binding.newsLayout.visibility = View.GONE
            binding.skeletonHeader.visibility = View.VISIBLE
            binding.skeletonBody.visibility = View.VISIBLE

            h.binding.adTag.visibility = View.GONE
        } else {
            binding.adTag.visibility = View.VISIBLE
            binding.newsLayout.visibility = View.VISIBLE
            binding.skeletonBody.visibility = View.GONE
            binding.skeletonHeader.visibility = View.GONE
            val title = newsModel.title
            binding.tvTitle.text = title
            Glide.with(ownerAdapter.context)
                .asDrawable()
                .load(newsModel.iconUrl)
                .into(binding.ivSourceIcon)
            val sourceText = newsModel.source
            binding.tvSource.text = sourceText
            // 把 发布时间 从 UTC 时间戳 转化为 指定格式 的时间
            val context = ownerAdapter.context
            val oldTime = newsModel.publishTime
            val currentTime = System.currentTimeMillis()
            val diffMillis = currentTime - oldTime
            // Integer division: 90 minutes gives 1 hour, so the hours-ago text is used. Under 60
            // minutes gives 0, so the about-now text is used.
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
                    // For items a day or more old, same-year items show month/day only and other
                    // years show year/month/day.
                    val pattern = if (currentYear == year) "MM/dd" else "yyyy/MM/dd"
                    val sdf = SimpleDateFormat(pattern, Locale.getDefault())
                    val date = Date(oldTime)
                    sdf.format(date)
                }
            }
            binding.tvTime.text = msgText

            // The ad tag is shown only for type 3 items.
            h.binding.adTag.visibility = if (newsModel.type == 3) {
                View.VISIBLE
            } else {
                View.GONE
            }

            binding.tvTitle.setTextColor(ContextCompat.getColor(ownerAdapter.context, if (newsModel.isRead) 2131100491 else 2131100490))
            binding.tvSource.setTextColor(ContextCompat.getColor(ownerAdapter.context, if (newsModel.isRead) 2131100493 else 2131100491))
            binding.tvTime.setTextColor(ContextCompat.getColor(ownerAdapter.context, if (newsModel.isRead) 2131100493 else 2131100491))

            val img = newsModel.imageUrl
            val isEmpty = img.isNullOrEmpty()
            val color = if (isEmpty) null else 0
            // color is 0 only when the image URL is non-empty. The thumbnail then loads and the
            // method returns before smallImageLayout is hidden.
            if (color == 0) {
                binding.ivSmallBackground.visibility = View.VISIBLE
                binding.ivSmall.visibility = View.VISIBLE
                binding.smallImageLayout.visibility = View.VISIBLE
                try {
                    Glide.with(ownerAdapter.context)
                        .asBitmap()
                        .load(newsModel.imageUrl)
                        .listener(ImageLoadListener(h, binding, ownerAdapter, newsModel, 1))
                        .into(binding.ivSmall)
                } catch (_: Throwable) {

                }
                return
            } else {
                // Clearing the bitmaps keeps a recycled holder from showing the previous item's
                // image.
                binding.ivSmall.setImageBitmap(null)
                binding.ivSmallBackground.setImageBitmap(null)
                binding.ivSmallBackground.visibility = View.GONE
                binding.ivSmall.visibility = View.GONE
            }
            binding.smallImageLayout.visibility = View.GONE
        }
    }
}
