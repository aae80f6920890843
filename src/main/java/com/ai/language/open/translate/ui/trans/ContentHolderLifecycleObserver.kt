/*
 * Reopens the download dialog for one language row after the user leaves the activity and comes
 * back. It waits for a pause and then a resume; on that resume it removes itself and shows the
 * dialog only when the stored int flag equals 1. A destroy also removes it, so it acts at most
 * once.
 */
package com.ai.language.open.translate.ui.trans

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.speech.LanguageItemViewHolder
import app.speech.LanguageListAdapter
import app.speech.LanguageItemClickAction.Companion.showDownloadDialog
import app.translate.PrefStore

class ContentHolderLifecycleObserver(
    val contentHolder: LanguageItemViewHolder,
    val adapter: LanguageListAdapter,
    val activity: LanguageSelectActivity
) : LifecycleEventObserver {
    var paused = false

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_PAUSE) {
           paused = true
        } else if (event == Lifecycle.Event.ON_RESUME && paused) {
            activity.lifecycle.removeObserver(this)
            paused = false
            if (PrefStore.getInt("zsgjwlti", 0) == 1) {
                showDownloadDialog(contentHolder, adapter, activity)
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            activity.lifecycle.removeObserver(this)
            paused = false
        }
    }
}
