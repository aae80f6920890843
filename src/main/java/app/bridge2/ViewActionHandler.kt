package app.bridge2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.file.translate.RecentFileMenu
import com.ai.language.open.translate.ui.file.FileTransRecentActivity
import android.graphics.drawable.AnimationDrawable
import androidx.core.view.isVisible
import app.language.LanguageBean
import app.news.adapter.AdItemHolder
import app.news.adapter.NewsItemHolder
import app.news.adapter.NewsLanguageAdapter
import app.news.adapter.NewsListAdapter
import app.news.adapter.NewsListAdapter2
import app.speech.ConfirmDialogFragment
import app.task.PhraseListViewHolder
import app.translate.FileSettings
import app.translate.SpeechProgressListener
import app.ui.binding.CardItemBinding2
import app.util2.NewsItem
import com.ai.language.open.translate.ui.news.NewsDetailActivity
import com.ai.language.open.translate.ui.news.NewsListActivity
import com.ai.language.open.translate.ui.phrase.PhaseListActivity
import screens.ActivityLauncher

/**
 * One callback for views and observers whose behaviour is selected by [kind]; a, b and c are the
 * objects that kind works on:
 * 6 a recent document was tapped (extension, uri, FileTransRecentActivity): its menu,
 * 7 a translated document was tapped on the document start page (extension, uri, activity): it opens,
 * 8 a news language row was tapped (adapter, language, activity),
 * 9 the today-in-history header was tapped (holder, adapter, activity),
 * 10 a news row was tapped (adapter, holder, activity),
 * 11 a phrase's voice button was tapped (holder, binding, activity),
 * 12 a phrase row was opened or closed (holder, item, activity; the value is the item's new
 *    checked state).
 */
class ViewActionHandler(
    val a: Any?,
    val b: Any?,
    val c: Any?,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            6 -> RecentFileMenu.show(c as FileTransRecentActivity, b as Uri)

            7 -> RecentFileMenu.open(c as Activity, b as Uri)

            8 -> {
                val adapter = a as NewsLanguageAdapter
                adapter.language = (b as LanguageBean).config
                adapter.notifyDataSetChanged()
            }

            9 -> {
                val holder = a as NewsItemHolder
                val item = (b as NewsListAdapter).getItem(holder.bindingAdapterPosition) as NewsItem?
                // The placeholder shown before the first answer has no entry behind it.
                if (item != null && item.id != 0L) {
                    ActivityLauncher.startNewsDetail(c as NewsListActivity, item.id, 0)
                }
            }

            10 -> {
                val holder = b as AdItemHolder
                val item = holder.newsItem ?: return
                if (item.id == 0L) return
                item.isRead = true
                (a as NewsListAdapter2).notifyItemChanged(holder.bindingAdapterPosition)
                val activity = c as NewsListActivity
                NewsDetailActivity.sPendingNews = item
                activity.startActivity(Intent(activity, NewsDetailActivity::class.java))
            }

            11 -> {
                val item = (a as PhraseListViewHolder).currentItem() ?: return
                val text = item.title.value ?: return
                val activity = c as PhaseListActivity
                val lang = item.targetLanguage
                if (FileSettings.isLanguageSupported(lang)) {
                    val anim = (b as CardItemBinding2).image3.drawable as? AnimationDrawable
                    // A running animation means this phrase is being spoken: the tap stops it.
                    if (anim?.isRunning == true) {
                        FileSettings.stop()
                    } else {
                        FileSettings.speak(text, lang, SpeechProgressListener(activity, anim))
                    }
                } else {
                    ConfirmDialogFragment().showDialog(activity.supportFragmentManager)
                }
            }

            12 -> {
                val holder = a as PhraseListViewHolder
                val open = value == true
                val binding = holder.binding as CardItemBinding2
                // An open row shows the translation and its actions.
                binding.title.isVisible = open
                binding.footerLayout.isVisible = open
            }
        }
    }
}
