/*
 * Runs one of several unrelated deferred tasks on the target u, with the branch chosen by the
 * integer n. A single Runnable type can therefore be posted to handlers, views or executors for
 * many call sites. Each branch casts u to the type it expects, so a mismatched n and u pair fails
 * with ClassCastException when run. Codes with no branch (2, 16, 17 and any value above 19) do
 * nothing.
 */
package androidx.activity

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.appcompat.widget.k_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.j1_2
import app.config.AdConfig
import app.receiver.PollBoolCoroutine
import app.receiver.SystemDialogReceiver
import app.speech.LanguageSelectDataHandler
import app.speech.TranslateViewModel
import app.sqlite.ConcatItemAdapter
import app.translate.ToastUtils
import app.ui.binding.ProfileHeaderBinding as FileTransRecentBinding
import app.ui.binding.SearchListBinding2
import app.ui.touch.FastScrollHelper
import com.ai.language.open.translate.ui.file.FileTransRecentActivity
import com.ai.language.open.translate.ui.trans.LanguageSelectActivity
import com.ai.language.open.translate.ui.widget.IndexFastScrollRecyclerView
import com.google.firebase.messaging.d0_2
import java.io.InputStream
import java.util.Arrays
import kotlin.jvm.internal.Intrinsics

/**
 * Both fields are fixed at construction and only read in run, so one instance can be posted more
 * than once.
 */
class m_2(@JvmField val u: Any, @JvmField val n: Int) : Runnable {
    override fun run() {
        when (n) {
            0 -> {
                // The runnable stored by the draw executor's execute runs at most once here,
                // because it is cleared right after it runs so a later draw callback cannot repeat
                // it.
                val delegate = u as n_2
                val deferred = delegate.u
                if (deferred != null) {
                    deferred.run()
                    delegate.u = null
                }
            }
            1 -> (u as ComponentDialog).onBackPressed()
            3 -> {
                val activity = u as Activity
                if (!activity.isFinishing) {
                    val sdkVersion = Build.VERSION.SDK_INT
                    var recreated = true

                    // API 28 and above call recreate() directly. Older versions first try the
                    // reflection path and fall back to recreate() when it is unavailable or
                    // throws.
                    if (sdkVersion >= 28) {
                        activity.recreate()
                    } else {
                        recreated = false
                        // Only API 26 and 27 also need q0.j_2.f to be present, and in every case e
                        // or d must be non-null. Example: on API 25 with f null and e set, both
                        // checks pass.
                        val requiresReflection = sdkVersion == 26 || sdkVersion == 27
                        val performStop = q0.j_2.f
                        val hasLookup = !requiresReflection || performStop != null
                        val hasReflectionTarget = q0.j_2.e != null || q0.j_2.d != null

                        if (hasLookup && hasReflectionTarget) {
                            try {
                                val token = q0.j_2.c.get(activity)
                                val tokenHolder = if (token != null) q0.j_2.b.get(activity) else null
                                if (token != null && tokenHolder != null) {
                                    val hostApp = activity.application
                                    val trampoline = q0.i_2(activity)

                                    // The trampoline is registered and the first k_2 task is
                                    // posted before recreation starts. The finally block posts the
                                    // second task even if the call in between throws.
                                    hostApp.registerActivityLifecycleCallbacks(trampoline)
                                    val handler = q0.j_2.g
                                    handler.post(k_2(trampoline, token, 1))
                                    val shouldRunPending = requiresReflection
                                    try {
                                        if (shouldRunPending) {
                                            performStop.invoke(tokenHolder, token, null, null, 0, false, null, null, false, false)
                                        } else {
                                            activity.recreate()
                                        }
                                    } finally {
                                        handler.post(k_2(hostApp, trampoline, 2))
                                    }
                                    // This is set only after the call returns, so any throwable
                                    // leaves it false and the plain recreate() below still runs.
                                    recreated = true
                                }
                            } catch (e: Throwable) {
                                // falls through to a plain recreate below
                            }
                        }
                    }
                    if (!recreated) {
                        activity.recreate()
                    }
                }
            }
            4 -> j1_2.a(4, u as ArrayList<View>)
            5 -> (u as Fragment).startPostponedEnterTransition()
            6 -> {
                // Pause is checked before stop so that one run can emit both events. When u and n
                // are both zero, v becomes true and ON_STOP follows at once, because ON_STOP needs
                // v to be set.
                val owner = u as androidx.lifecycle.n0_2
                if (owner.u == 0) {
                    owner.v = true
                    owner.y.e(androidx.lifecycle.o_2.ON_PAUSE)
                }
                if (owner.n == 0 && owner.v) {
                    owner.y.e(androidx.lifecycle.o_2.ON_STOP)
                    owner.w = true
                }
            }
            7 -> {
                val view = u as h2.k_2
                // The locks are taken in nested order, l then i. Any other code that takes both
                // must use the same order to avoid deadlock.
                synchronized(view.l) {
                    view.g = false
                    val parent = view.i
                    synchronized(parent) {
                        Arrays.fill(parent.b, false)
                        parent.d = true
                    }
                }
            }
            8 -> {
                val dispatcher = u as SystemDialogReceiver
                AdConfig.application()
                // This throttles to one launch per 30 seconds. With lastReceivedTime at 100000, an
                // event at 120000 is ignored, and one at 130001 updates the time and launches
                // PollBoolCoroutine.
                if (System.currentTimeMillis() - dispatcher.lastReceivedTime > 30000L) {
                    dispatcher.lastReceivedTime = System.currentTimeMillis()
                    p5.a_2.n(ToastUtils.scope, null, 0, PollBoolCoroutine(null), 3)
                }
            }
            9 -> {
                val typedBinding = (u as FileTransRecentActivity).binding as FileTransRecentBinding
                Intrinsics.checkNotNull(typedBinding)
                typedBinding.itemList.scrollToPosition(0)
            }
            10 -> {
                val langActivity = u as LanguageSelectActivity
                if (!langActivity.isActivityDestroyed()) {
                    val viewBinding = langActivity.binding
                    Intrinsics.checkNotNull(viewBinding)
                    // The search text is stored in searchQuery before searchLanguages is called,
                    // so the stored field and the passed query match.
                    langActivity.searchQuery = (viewBinding as SearchListBinding2).searchInput.text.toString()
                    val vm = langActivity.viewModel as TranslateViewModel
                    vm.searchLanguages(langActivity.isFromIntent, langActivity.searchQuery, LanguageSelectDataHandler(langActivity, 0))
                }
            }
            11 -> {
                val helper = u as FastScrollHelper
                helper.recyclerView.invalidate()
            }
            12 -> {
                val rv = u as IndexFastScrollRecyclerView
                rv.fastScrollHelper?.isIdle = false
                rv.invalidate()
            }
            13 -> com.airbnb.lottie.utils.Utils.closeQuietly(u as InputStream)
            14 -> {
                // Nothing is delivered while d is null. A non-null success value goes to the
                // listeners in a; otherwise the error goes to the listeners in b.
                val task = u as a5.c0_2<Any?>
                val result = task.d
                if (result != null) {
                    val success = result.a
                    if (success != null) {
                        synchronized(task) {
                            // Iterating over a copy means listeners that add or remove listeners
                            // during a callback do not disturb this pass.
                            for (listener in ArrayList(task.a)) {
                                listener.onResult(success)
                            }
                        }
                    } else {
                        val error = result.b
                        synchronized(task) {
                            val snapshot = ArrayList(task.b)
                            if (snapshot.isEmpty()) {
                                com.airbnb.lottie.utils.Logger.warning("Lottie encountered an error but no failure listener was added:", error)
                                return
                            }
                            val sz = error
                            for (listener in snapshot) {
                                listener.onResult(sz)
                            }
                        }
                    }
                }
            }
            15 -> {
                val adapter = u as ConcatItemAdapter
                adapter.isRefreshPending = false
                adapter.refresh()
            }
            18 -> commitStringSet()
            19 -> {
                val helper = u as d0_2
                val udId = helper.a
                val action = udId.getAction()
                val errorHandler = helper.b
                errorHandler.trySetResult(null)
            }
            else -> {}
        }
    }

    // Writes every queued item followed by the separator under the queue's key.
    private fun commitStringSet() {
        val queue = u as o5.f_2
        // The lock on e is held while joining, so the items cannot change mid-write. Every item
        // gets a trailing separator: x and y with ";" are stored as "x;y;", and an empty
        // collection stores "".
        synchronized(queue.e) {
            val editor = queue.d.edit()
            val builder = StringBuilder()
            for (item in queue.e) {
                builder.append(item)
                builder.append(queue.b)
            }
            editor.putString(queue.a, builder.toString()).commit()
        }
    }
}
