/*
 * One callback class for NewsListActivity that takes either a View click or a Boolean load result
 * and chooses its action by index.
 */
package app.news.adapter

import android.content.Intent
import android.view.View

import com.ai.language.open.translate.ui.news.NewsLanguageSelectActivity
import com.ai.language.open.translate.ui.news.NewsListActivity
import com.ai.language.open.translate.ui.news.TodayHistoryListActivity

import app.ui.binding.RecyclerPageBinding as ActivityNewsListBinding

class NewsListClickListener(val activity: NewsListActivity, val index: Int) : (Any?) -> Unit {
    fun onClick(view: View) {
        // Index 0 opens the history list, 2 goes back, and 3 turns the spinner on before reloading
        // history. Index 1 and any other index open the language picker with request code 1924.
        when (index) {
            0 -> activity.startActivity(Intent(activity, TodayHistoryListActivity::class.java))

            2 -> activity.onBackPressed()
            3 -> {
                activity.binding.refreshLayout.isRefreshing = true
                activity.viewModel.loadHistory(false, null)
            }
            else -> activity.startActivityForResult(
                Intent(activity, NewsLanguageSelectActivity::class.java),
                1924
            )
        }
    }

    override fun invoke(value: Any?) {
        when (index) {
            0 -> onClick(value as View)
            // A null result is ignored and leaves the spinner running. Otherwise refreshing stops,
            // and the content is shown for true and hidden for false.
            1 -> {
                val result = value as Boolean?
                if (result != null) {
                    activity.binding.refreshLayout.isRefreshing = false
                    if (result) {
                        (activity.binding as ActivityNewsListBinding).contentLayout.visibility = View.VISIBLE
                    } else {
                        (activity.binding as ActivityNewsListBinding).contentLayout.visibility = View.GONE
                    }
                }
            }
            2 -> onClick(value as View)
            3 -> onClick(value as View)
            else -> onClick(value as View)
        }
    }
}
