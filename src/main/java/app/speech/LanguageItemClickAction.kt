/*
 * Handles the three click targets of a language list row, chosen by kind as wired in
 * LanguageItemViewHolder. Kind 0 picks the language and closes the screen. Kind 1 starts the
 * offline-model path through either the download dialog or an offline popup. Any other kind opens
 * a confirm dialog whose confirmation runs a SwitchSupplier. Every branch reads the holder's
 * position at click time and ignores the click when it is -1 or past the end of adapter.items.
 */
package app.speech

import android.view.View
import app.analytics.AnalyticsReporter
import app.init.animation.SwitchSupplier
import app.offline.OfflineTransPopupDialog
import app.translate.FileSettings
import app.translate.PrefStore
import app.translate.TranslationManager
import com.ai.language.open.translate.ui.trans.ContentHolderLifecycleObserver as ContentHolderStateObserver
import com.ai.language.open.translate.ui.trans.LanguageSelectActivity

class LanguageItemClickAction(
    private val holder: LanguageItemViewHolder,
    private val adapter: LanguageListAdapter,
    private val activity: LanguageSelectActivity,
    private val kind: Int,
) : (View) -> Unit {

    private fun handleClick(view: View) {
        when (kind) {
            0 -> {
                val position = holder.layoutPosition
                val itemCount = adapter.items.size
                // RecyclerView reports -1 (NO_POSITION) when the holder has no current position,
                // and the size check keeps the index inside adapter.items.
                if (position != -1) {
                    if (position < itemCount) {
                        val item = adapter.items[holder.layoutPosition]
                        val supported = activity.isFromIntent
                        // isFromIntent decides which side of the pair is being chosen: true stores
                        // the item as the source language, false as the target.
                        if (supported) {
                            FileSettings.saveSourceLanguage(item.identifier)
                        } else {
                            FileSettings.saveTargetLanguage(item.identifier)
                        }
                        val recentLanguages = activity.recentLanguages
                        // Recent languages are updated only when the activity has a list; a null
                        // list skips this step but still saves and finishes.
                        recentLanguages?.let {
                            FileSettings.updateRecentLanguages(
                                it,
                                item.identifier,
                                activity.isFromIntent,
                            )
                        }
                        activity.finish()
                    }
                }
            }

            1 -> {
                AnalyticsReporter.trackEvent("AT_Offline_trans_click", null)
                val position = holder.layoutPosition
                val itemCount = adapter.items.size
                if (position != -1) {
                    if (position < itemCount) {
                        val i = PrefStore.getInt("zsgjwlti", 0)
                        // A stored value of 1 goes straight to the download dialog. Any other
                        // value, including the default 0, shows the offline popup first and
                        // registers a lifecycle observer built from this row.
                        if (i == 1) {
                            showDownloadDialog(holder, adapter, activity)
                        } else {
                            AnalyticsReporter.trackEvent("AT_Offline_trans_popup", null)
                            val offlineDialog = OfflineTransPopupDialog(activity)
                            offlineDialog.show()
                            val lifecycle = activity.lifecycle
                            val helper =
                                ContentHolderStateObserver(holder, adapter, activity)
                            lifecycle.addObserver(helper)
                        }
                    }
                }
            }

            else -> {
                val position = holder.layoutPosition
                val itemCount = adapter.items.size
                if (position != -1) {
                    if (position < itemCount) {
                        val item = adapter.items[holder.layoutPosition]
                        val dialog = TextHighlightDialog()
                        dialog.keyword = item.title
                        // Model sizes are keyed by the identifier's part before the first hyphen,
                        // so "en-US" looks up "en"; a missing key falls back to 102400.
                        val key = item.identifier.split("-")[0]
                        val l = TranslationManager.modelSizes[key]
                        val fileSize = l ?: 102400L
                        dialog.fileSize = fileSize
                        dialog.show(activity.supportFragmentManager, "")
                        val action = SwitchSupplier(
                            item,
                            adapter,
                            holder,
                            2,
                        )
                        dialog.onConfirm = action
                    }
                }
            }
        }
    }

    override operator fun invoke(view: View) = handleClick(view)

    companion object {
        // Opens the download confirm dialog for the holder's row, and its confirmation runs a
        // kind-1 ItemActionCallback. It indexes adapter.items without checking the position, so
        // callers must make sure the holder still has a valid one.
        fun showDownloadDialog(
            holder: LanguageItemViewHolder,
            adapter: LanguageListAdapter,
            activity: LanguageSelectActivity,
        ) {
            val item = adapter.items[holder.layoutPosition]
            val dialog = HighlightDialogFragment()
            dialog.highlightText = item.title
            val key = item.identifier.split("-")[0]
            val l = TranslationManager.modelSizes[key]
            val fileSize = l ?: 102400L
            dialog.amount = fileSize
            dialog.show(activity.supportFragmentManager, "")
            val action = ItemActionCallback(
                activity,
                item,
                adapter,
                holder,
                1,
            )
            dialog.onConfirm = action
        }
    }
}
