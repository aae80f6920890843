/*
 * Runs the confirm step of a language-model download for one list row. It shows a loading dialog,
 * starts the model download for the item and redraws the row so its state can change. Kind 1
 * checks connectivity first, while kind 0 downloads directly.
 */
package app.speech

import app.translate.AppHelper
import app.translate.SpeechLanguage
import app.translate.TranslationManager
import com.ai.language.open.translate.ui.trans.LanguageSelectActivity
import app.network.NetworkUtils as NetworkHelper

class ItemActionCallback(
    private val activity: LanguageSelectActivity,
    private val item: SpeechLanguage,
    private val adapter: LanguageListAdapter,
    private val holder: LanguageItemViewHolder,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                var loadingDialog = LoadingDialog(activity)
                loadingDialog.setContent(2131231375, activity.getString(2131821064))
                loadingDialog.show()
                TranslationManager.downloadModel(item.title, item.identifier)
                adapter.notifyItemChanged(holder.getLayoutPosition())
            }

            else -> {
                val b = NetworkHelper.isConnected()
                if (!b) {
                    // When offline, a kind-0 callback is handed to AppHelper.showDialogOrRun, so
                    // if that callback runs it downloads without checking connectivity again.
                    AppHelper.showDialogOrRun(activity, false, ItemActionCallback(activity, item, adapter, holder, 0))
                } else {
                    var loadingDialog = LoadingDialog(activity)
                    loadingDialog.setContent(2131231375, activity.getString(2131821064))
                    loadingDialog.show()
                    TranslationManager.downloadModel(item.title, item.identifier)
                    adapter.notifyItemChanged(holder.getLayoutPosition())
                }
            }
        }
    }
}
