/*
 * Handles clicks on a placeholder row. Type 0 marks the owner as loading and reloads the list of
 * the activity named in the owner's listener request. Any other type closes the owner.
 */
package app.news.adapter

import android.view.View
import app.state.LoadState
import com.ai.language.open.translate.ui.news.NewsListActivity
import com.ai.language.open.translate.ui.news.TodayHistoryListActivity

class ClickHandler(val owner:HistoryPlaceholder,val type:Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if(type==0) {
            owner.trackClick(LoadState.LOADING)
            (owner.listener as ActivityRequest?)?.run {
                // A requestCode of 0 means the news list, which reloads history as a load-more
                // with no pinned id. Any other code refreshes the today-history list.
                if(requestCode==0) {
                    val newsActivity = activity as NewsListActivity
                    newsActivity.viewModel.loadHistory(true, null)
                }
                else {
                    val historyActivity = activity as TodayHistoryListActivity
                    historyActivity.viewModel.refresh()
                }
            }
        }else{
            owner.closeWithCallback()
        }
    }
}
