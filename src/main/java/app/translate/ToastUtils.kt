/*
 * Groups the app's toast helpers, a receiver registration helper and coroutine scope fields in one
 * object that delegates CoroutineScope to AppScope, so launches on the object itself run in
 * AppScope's context. Every show variant first resolves its text on the caller's thread, then goes
 * through the private toast method, which decides how to reach the main thread. The showToast,
 * showToastRes and showIn names only forward to show.
 */
package app.translate

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.config.AdConfig
import app.coroutine.AppScope
import kotlinx.coroutines.CoroutineScope

/**
 * Toasts, receiver registration and the app-wide coroutine scope (this object is that scope).
 * Toasts may be asked for from any thread; they are shown on the main thread.
 */
object ToastUtils : CoroutineScope by AppScope {

    /**
     * Holds the same AppScope instance the object delegates to, so launching here is the same as
     * launching on ToastUtils.
     */
    @JvmField
    val scope: CoroutineScope = AppScope

    @JvmField
    val appScope: CoroutineScope = AppScope

    @JvmField
    val a: CoroutineScope = AppScope

    /**
     * Bound to the main looper so a toast requested from a worker thread is queued there instead
     * of being made on the wrong thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun toast(context: Context, text: CharSequence, duration: Int) {
        // Uses the application context so a toast queued for later does not keep an activity
        // alive; the given context is the fallback when that is null.
        val app = context.applicationContext ?: context
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, text, duration).show()
        } else {
            mainHandler.post { Toast.makeText(app, text, duration).show() }
        }
    }

    /**
     * The string is looked up on the calling thread, before any hop to the main thread.
     */
    @JvmStatic
    fun show(resId: Int) = toast(AdConfig.appContext(), AdConfig.appContext().getString(resId), Toast.LENGTH_SHORT)

    @JvmStatic
    fun show(context: Context, resId: Int) = toast(context, context.getString(resId), Toast.LENGTH_SHORT)

    @JvmStatic
    fun show(context: Context, text: String) = toast(context, text, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showLong(resId: Int) = toast(AdConfig.appContext(), AdConfig.appContext().getString(resId), Toast.LENGTH_LONG)

    @JvmStatic
    fun showToast(resId: Int) = show(resId)

    @JvmStatic
    fun showToast(context: Context, resId: Int) = show(context, resId)

    @JvmStatic
    fun showToast(context: Context, text: String) = show(context, text)

    @JvmStatic
    fun showToastRes(context: Context, resId: Int) = show(context, resId)

    @JvmStatic
    fun showIn(context: Context, resId: Int) = show(context, resId)

    /** Registers for broadcasts that other apps and the system send (exported on API 33+). */
    @JvmStatic
    fun registerReceiver(context: Context, receiver: BroadcastReceiver?, filter: IntentFilter) {
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED)
    }
}
