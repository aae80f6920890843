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
import com.bumptech.glide.b_2
import java.text.SimpleDateFormat
import java.util.Date

class NewsListAdapter(
    val activity: NewsListActivity,
) : FileItemAdapter() {

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, uniqueId: Any?) {
        val holder = holder as NewsItemHolder
        val item = uniqueId as NewsItem? ?: return

        val adapter = holder.adapter
        val binding = holder.binding

        // This is set before the load starts so the listener can tell whether the result still
        // belongs to this row.
        holder.imageUrl = item.imageUrl

        val timestamp = item.timestamp
        // A zero timestamp shows only rowLayoutOne and hides the card, title and divider, and no
        // image is requested. Any other value shows the full card and loads its image.
        if (timestamp != 0L) {
            binding.rowLayoutThree.visibility = View.VISIBLE
            binding.rowLayoutTwo.visibility = View.VISIBLE
            binding.rowLayoutOne.visibility = View.INVISIBLE
            binding.cardView.visibility = View.VISIBLE
            binding.valueView.visibility = View.VISIBLE
            binding.dividerView.visibility = View.VISIBLE

            binding.valueView.text = item.title

            // The label always shows the device's current date as "MM/dd", not a date from the
            // item.
            val sdfParam = SimpleDateFormat("MM/dd")
            val nowDate = Date()
            val todayStr = sdfParam.format(nowDate)
            binding.nameView.text = todayStr

            // Image load errors are ignored, so the row still shows its text.
            try {
                val context = adapter.context

                val providedContext = context
                val requestManager = b_2.e(providedContext)

                val requestBuilder = requestManager.f()
                val imageUrl = item.imageUrl
                val builderWithUrl = requestBuilder.B(imageUrl)

                // Kind 0 makes the listener treat the holder as NewsItemHolder with a
                // ShapeableCardBinding.
                val loadListener = ImageLoadListener(
                    holder,
                    binding,
                    adapter,
                    item,
                    0
                )
                val builderWithListener = builderWithUrl.A(loadListener)

                val imageView = binding.avatarImage
                builderWithListener.y(imageView)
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

    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = ShapeableCardBinding.inflate(inflater, parent, false)
        return NewsItemHolder(this, binding)
    }
}
