/*
 * One function-typed click class serves two buttons on the news detail screen, chosen by an action
 * code. Back goes through the dispatcher, so registered back callbacks still run.
 */
package app.news.adapter

import android.view.View
import com.ai.language.open.translate.ui.news.NewsDetailActivity

/**
 * action 为 0 时执行返回，其余情况显示弹窗。
 */
class NewsDetailClickAction(private val activity: NewsDetailActivity,private val action: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        return when (action) {
            0-> activity.onBackPressedDispatcher.onBackPressed()
            else->  activity.lazyHelper.value.showDialog(activity.supportFragmentManager)
        }
    }
}
