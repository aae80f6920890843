/*
 * Inflates the hot-news item layout and looks up its loading and no-internet views once, so
 * binding code can toggle them directly.
 */
package app.news.adapter

import android.view.LayoutInflater
import com.ai.language.open.translate.R
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_hot_news,parent,false) ) {
            val loadingContainer :View= itemView.findViewById<View>(R.id.loadingContainer)
            val loadingText :View= itemView.findViewById<View>(R.id.tvLoadingText)
            val btn :View= itemView.findViewById<View>(R.id.btnOpenInternet)
            val noInternetIcon :View= itemView.findViewById<View>(R.id.ivNoInternet)
    }
