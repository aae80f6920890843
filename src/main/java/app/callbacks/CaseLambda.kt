/*
 * Dispatches one single-argument callback among many unrelated UI, database and async-completion
 * behaviours, chosen by the integer kind fixed at construction. invoke casts its argument and the
 * captured and extra values to the types each kind expects, so pairing a kind with values of other
 * types fails with ClassCastException. Kinds 0 and 23 and any unmatched kind route through
 * onError, which completes a future, removes a Handler callback or completes a
 * CompletableDeferred. The upload branch shares the analytics tracker's lock and upload flag with
 * the event store, and another branch reads a static counter that it increments on every call.
 */
package app.callbacks

import app.analytics.AnalyticsReporter as EventTracker
import app.translate.ApiResult as UploadResult
import screens.ActivityLauncher
import android.content.Context
import android.content.Intent
import android.view.View
import app.chat.ChatMateViewHolder as LanguageHolder
import app.chat.DirectionItem as LanguageItem
import app.chat.ResultItemViewHolder as MessageHolder
import app.chat.icon
import app.chat.label
import com.ai.language.open.translate.db.TranslateDB
import com.ai.language.open.translate.ui.conversation.ChatMateActivity
import com.ai.language.open.translate.ui.favorite.FavoriteActivity
import com.ai.language.open.translate.ui.file.FileTransActivity
import com.ai.language.open.translate.ui.file.FileTransSelectActivity
import com.ai.language.open.translate.ui.main.MainActivity
import com.ai.language.open.translate.ui.news.TodayHistoryListActivity
import com.ai.language.open.translate.ui.phrase.PhaseActivity
import com.ai.language.open.translate.ui.phrase.PhaseListActivity
import com.ai.language.open.translate.ui.trans.TextTransActivity
import kotlinx.coroutines.Deferred
import app.util2.PendingEvent
import app.util2.NewsItem as HistoryEvent
import app.ui.binding.ImageListItemBinding as LanguageItemBinding
import app.ui.binding.TranslateScreenBinding as TextTransBinding
import android.os.Handler
import app.favorite.FavoriteAdapter
import app.favorite.FavoriteItem
import app.favorite.FavoriteViewHolder
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import java.util.concurrent.CancellationException
import app.file.translate.SortPopupWindow as OptionAdapter
import app.file.translate.FileSortOrder as OptionItem
import app.task.PhraseAdapter as PhaseAdapter
import app.task.PhraseItem as PhaseItem
import app.task.PhraseViewHolder as PhaseViewHolder
import kotlinx.coroutines.CompletableDeferred
import app.news.adapter.ReportDialogFragment as PromptDialog
import app.translate.ToastUtils
import androidx.room.RoomSQLiteQuery

/**
 * Single-argument callback whose behaviour is selected by [kind].
 */
class CaseLambda(
    val kind: Int,
    val captured: Any?,
    val extra: Any?
) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Every handled kind returns Unit, and onError returns Unit too, so the result never carries a
     * useful value.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> onError(p1 as Throwable?)
            3 -> {
                // A response code of 300 or above counts as failure. For example, 404 takes the
                // first branch and 200 takes the second.
                val resp = p1 as UploadResult
                val holder = captured as List<*>
                if (resp.code >= 300) {
                    // On failure each pending event has post reset to 0 and is written back, so it
                    // stays in the store as unsent.
                    holder.forEach {
                        it as PendingEvent
                        it.post = 0
                    }
                    // The tracker's lock serialises this write with other writers of the same
                    // table. The upload flag is cleared only after the write finishes.
                    synchronized(EventTracker.LOCK) {
                        TranslateDB.getInstance().getSettingDao().update(
                            holder as List<PendingEvent>
                        )
                    }
                    EventTracker.isUploading = false
                } else {
                    // provider is assigned inside the lock so it can be reused after the block for
                    // the count query.
                    val provider: TranslateDB.Companion
                    synchronized(EventTracker.LOCK) {
                        provider = TranslateDB.Companion
                        val dao = provider.getInstance().getSettingDao()
                        val records = holder as List<PendingEvent>
                        val database = dao.database
                        // Room rejects a blocking transaction inside a suspending one, and this
                        // check throws in that case.
                        database.assertNotSuspendingTransaction()
                        database.beginTransaction()
                        try {
                            dao.insertAdapter.insert(records)
                            database.setTransactionSuccessful()
                        } finally {
                            // endTransaction in finally commits only if setTransactionSuccessful
                            // ran; otherwise the insert is rolled back.
                            database.endTransaction()
                        }
                    }
                    // The optional callback in extra runs only on success, after the flag is
                    // cleared.
                    EventTracker.isUploading = false
                    (extra as Function0<*>?)?.invoke()

                    val dao = provider.getInstance().getSettingDao()
                    // Counts rows whose c is 0. Unlike the insert, this read runs outside the
                    // lock.
                    val query = RoomSQLiteQuery.acquire("select count(*) from r where c = 0", 0)
                    val database = dao.database
                    database.assertNotSuspendingTransaction()
                    val cursor = androidx.room.util.query(database, query, false, null)
                    val pending = try {
                        // An empty cursor yields 0. For example, a count of 3 triggers
                        // flushPending below, while 0 does not.
                        if (cursor.moveToFirst()) cursor.getInt(0) else 0
                    } finally {
                        cursor.close()
                        // The cursor and the query are both released in finally, even if reading
                        // fails.
                        query.release()
                    }
                    // Schedule another upload while unsent records remain
                    if (pending > 0) {
                        EventTracker.flushPending(null)
                    }
                }
                Unit
            }
            4 -> {
                // true calls the captured function with true, and false calls the extra function.
                // Either one runs only while the static counter read here is 0.
                if (p1 as Boolean) {
                    if (com.facebook.applinks.b_2.j == 0) {
                        (captured as Function1<Boolean, *>).invoke(true)
                    }
                } else {
                    if (com.facebook.applinks.b_2.j == 0) {
                        (extra as Function0<*>).invoke()
                    }
                }
                // The counter rises on every call, so only the first invocation reaches a
                // callback.
                com.facebook.applinks.b_2.j++
                Unit
            }
            5 -> {
                p1 as Boolean
                val tt = extra as LanguageItem
                val holder = captured as LanguageHolder
                // The flag picks one of two color state lists, and the non-null assertion throws
                // if the lookup returns null.
                val invoke = holder.context().getColorStateList(
                    if (p1) 2131100491 else 2131099767
                )!!
                (holder.binding as LanguageItemBinding).icon.setSupportImageTintList(invoke)
                (holder.binding as LanguageItemBinding).label.text =
                    tt.displayName()
                Unit
            }
            6 -> {
                (captured as MessageHolder).message()?.let {
                    (extra as ChatMateActivity).viewModel.replayMessage(it)
                }
                Unit
            }
            7 -> {
                captured as FavoriteViewHolder
                // The item is looked up from the holder's adapter position at click time, not at
                // bind time. When no item comes back, nothing is logged or launched.
                val track = (captured.bindingAdapter as FavoriteAdapter)
                    .getItemAt(captured.bindingAdapterPosition) as FavoriteItem?
                if (track != null) {
                    EventTracker.logEvent("AT_Fav_click", null)
                    EventTracker.logEventValue(EventTracker, "AT_Txt_trans", "fav")
                    // The source text and both languages come from the stored entity.
                    ActivityLauncher.startTextTrans(
                        extra as FavoriteActivity, track.entity.sourceText,
                        track.entity.fromLang, track.entity.toLang,
                        autoTrans = true
                    )
                }
                Unit
            }
            // A click is performed on the captured view before the activity's option handler runs.
            8 -> {
                (captured as View).performClick()
                (extra as FileTransActivity).onOptionClicked()
                Unit
            }
            9 -> {
                val fileTransSelectActivity = captured as FileTransSelectActivity
                // confirmed is set before both the click and the confirm handler, so each of them
                // runs with it already true.
                fileTransSelectActivity.confirmed = true
                (extra as View).performClick()
                fileTransSelectActivity.onConfirmClicked()
                Unit
            }
            10 -> {
                val adapter = captured as OptionAdapter
                // The selection callback is optional, and when it is unset the chosen option is
                // dropped.
                adapter.onSortSelected?.invoke(adapter, extra as OptionItem)
                Unit
            }
            11 -> {
                EventTracker.logEvent("AT_home_prompt_click", null)
                EventTracker.logEventValue(EventTracker, "AT_Txt_trans", "hint")
                ActivityLauncher.startTextTrans(
                    captured as MainActivity, extra as String,
                    autoTrans = true, promptTag = "home"
                )
                Unit
            }
            12 -> {
                val dialog = captured as PromptDialog
                val view = extra as View
                val id = view.id
                // Two ids only dismiss the dialog, a third dismisses it and shows a toast, and any
                // other view is ignored.
                if (
                    id == 2131362403 || id == 2131362332
                ) {
                    dialog.hideKeyboardAndDismiss()
                } else if (id == 2131362398) {
                    dialog.hideKeyboardAndDismiss()
                    ToastUtils.showToast(2131821170)
                }
                Unit
            }
            13 -> {
                val event = extra as HistoryEvent
                val track = event.id
                // The event id and the constant 2 are passed to the news detail screen.
                ActivityLauncher.startNewsDetail(
                    captured as TodayHistoryListActivity, track,
                    2
                )
                Unit
            }
            14 -> {
                captured as PhaseViewHolder
                val track = (captured.bindingAdapter as PhaseAdapter)
                    .getItemAt(captured.bindingAdapterPosition) as PhaseItem?
                if (track != null) {
                    val context: Context = extra as PhaseActivity
                    // The entity's page becomes the topic extra for the list screen.
                    val topicId = track.entity.page
                    val intent = Intent(context, PhaseListActivity::class.java)
                    intent.putExtra("KEY_TOPIC ", topicId)
                    context.startActivity(intent)
                }
                Unit
            }
            15 -> {
                val activity = captured as TextTransActivity
                // The input text is set before translate() runs, and the prompt click is logged in
                // between.
                activity.transSource = "txt"
                (activity.binding!! as TextTransBinding).inputEditText.setText(extra as String)
                EventTracker.logEvent("AT_txt_prompt_click", null)
                activity.translate()
                Unit
            }
            // Kind 23 and every unmatched kind pass their argument to onError, which chooses its
            // own branch by kind.
            23 -> onError(p1 as Throwable?)
            else -> onError(p1 as Throwable?)
        }
    }

    /**
     * Handles a completion signal, with or without a failure.
     */
    fun onError(throwable: Throwable?) {
        // Kinds other than 0 and 23 ignore throwable and complete the captured deferred with
        // extra.
        when (kind) {
            0 -> {
                // With no throwable, getCompleted reads the deferred's value, which throws
                // IllegalStateException if the deferred has not completed yet.
                if (throwable != null) {
                    // CancellationException cancels the future and any other throwable fails it.
                    val isCancellationException = throwable is CancellationException
                    with(captured as Completer<Any?>) {
                        if (isCancellationException) {
                            setCancelled()
                        } else {
                            setException(throwable)
                        }
                    }
                } else {
                    (captured as Completer<Any?>).set((extra as Deferred<*>).getCompleted())
                }
            }
            // Removing the runnable stops it from running if it is still queued on that Handler;
            // throwable is ignored.
            23 -> {
                (captured as Handler).removeCallbacks(extra as Runnable)
            }
            else -> (captured as CompletableDeferred<Any?>).complete(extra)
        }
    }
}
