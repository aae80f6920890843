/*
 * Holds extension helpers for views, contexts and windows: click throttling, visibility, night
 * mode checks, bounds and screen positions, dp conversion and soft keyboard control. Every click
 * helper ends in setThrottledClick, which wraps the action in an IntervalClickListener that keeps
 * the time of the last click it passed. Only setThrottledClick and onDebounceClick take their own
 * interval; the rest use SAFE_CLICK_INTERVAL. The @JvmName top-level forms give Java a static call
 * for the receiver versions.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.Point
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/** Clicks closer together than this are dropped by the "safe" click helpers. */
private const val SAFE_CLICK_INTERVAL = 500L

/** A click listener that drops a click arriving within interval ms of the last one it passed. */
private class IntervalClickListener(
    private val interval: Long,
    private val action: (View) -> Any?
) : View.OnClickListener {
    /**
     * Zero means no click has passed yet, so the first click always goes through; each listener,
     * and so each view, keeps its own time.
     */
    private var lastClick = 0L

    override fun onClick(v: View) {
        // elapsedRealtime keeps counting monotonically and is not moved by changes to the wall
        // clock.
        val now = SystemClock.elapsedRealtime()
        // With interval 500 and clicks at 1000, 1300 and 1600 ms, the click at 1300 is dropped
        // (300 < 500) and the click at 1600 passes (600). Dropped clicks do not reset the window.
        if (lastClick != 0L && now - lastClick < interval) return
        lastClick = now
        action(v)
    }
}

/**
 * setOnClickListener replaces any earlier listener, so the last helper called on a view wins.
 */
fun View.setThrottledClick(interval: Long, action: (View) -> Any?) =
    setOnClickListener(IntervalClickListener(interval, action))

fun View.onDebounceClick(interval: Long, action: (View) -> Any?) = setThrottledClick(interval, action)

fun View.setSafeClickListener(action: (View) -> Any?) = setThrottledClick(SAFE_CLICK_INTERVAL, action)

@JvmName("setSafeClickListenerOn")
fun setSafeClickListener(view: View, action: (View) -> Any?) = view.setSafeClickListener(action)

fun View.setClickListener(action: (View) -> Any?) = setSafeClickListener(action)

@JvmName("setClickListenerOn")
fun setClickListener(view: View, action: (View) -> Any?) = view.setSafeClickListener(action)

fun View.setClickAction(action: (View) -> Any?) = setSafeClickListener(action)

fun View.setSafeClick(action: (View) -> Any?) = setSafeClickListener(action)

fun View.setOnClick(action: (View) -> Any?) = setSafeClickListener(action)

fun View.setOnSafeClickListener(action: (View) -> Any?) = setSafeClickListener(action)

fun View.setOnSafeClick(action: (View) -> Any?) = setSafeClickListener(action)

fun View.setSingleClickListener(action: (View) -> Any?) = setSafeClickListener(action)

fun View.setDebouncedClick(action: (View) -> Any?) = setSafeClickListener(action)

fun View.setDebouncedClickListener(action: (View) -> Any?) = setSafeClickListener(action)

fun View.onSafeClick(action: (View) -> Any?) = setSafeClickListener(action)

fun View.onViewClicked(action: (View) -> Any?) = setSafeClickListener(action)

fun View.bindClick(action: (View) -> Any?) = setSafeClickListener(action)

fun View.singleClick(action: (View) -> Any?) = setSafeClickListener(action)

fun View.onClick(action: (View) -> Any?) = setSafeClickListener(action)

@JvmName("onClickOn")
fun onClick(view: View, action: (View) -> Any?) = view.setSafeClickListener(action)

/** Height of the status bar in px. */
fun statusBarHeight(): Int {
    val res = Resources.getSystem()
    // getIdentifier returns 0 when the platform has no such dimen, which gives the 0 below.
    val id = res.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) res.getDimensionPixelSize(id) else 0
}

fun getStatusBarHeight(): Int = statusBarHeight()

/** Whether the context's configuration is in night (dark) mode. */
fun isNightMode(context: Context): Boolean =
    context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

@JvmName("isNightModeOf")
fun Context.isNightMode(): Boolean = isNightMode(this)

/** Whether the context is in the light (day) theme. */
fun isLightTheme(context: Context): Boolean = !isNightMode(context)

@JvmName("isDarkModeOf")
fun isDarkMode(context: Context): Boolean = isNightMode(context)

@JvmName("isDarkModeFun")
fun Context.isDarkMode(): Boolean = isNightMode(this)

val Context.isDarkMode: Boolean
    get() = isNightMode(this)

/**
 * Reads the system configuration, which can differ from the context's own when the app sets its
 * own night mode.
 */
fun Context.isSystemDarkMode(): Boolean =
    Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

fun View.show() {
    visibility = View.VISIBLE
}

@JvmName("showView")
fun show(view: View) = view.show()

fun View.hide() {
    // GONE also frees the view's space in layout, unlike INVISIBLE.
    visibility = View.GONE
}

@JvmName("hideView")
fun hide(view: View) = view.hide()

fun View.makeVisible() = show()

@JvmName("makeVisibleView")
fun makeVisible(view: View) = view.show()

/** Runs action after each layout pass that changed this view's bounds. */
fun View.onBoundsChanged(action: (View) -> Any?) {
    // Each call adds another listener, and none is ever removed. On the first layout the old
    // bounds are all 0, so any non-empty placement fires the action.
    addOnLayoutChangeListener { v, l, t, r, b, ol, ot, or, ob ->
        if (l != ol || t != ot || r != or || b != ob) action(v)
    }
}

/** Runs action once the view has been laid out (at once if it already is). */
fun View.onLaidOut(action: (View) -> Any?) {
    // A view that is laid out but has a new layout pending still waits, so the action sees the
    // updated bounds.
    if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
        action(this)
    } else {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                // Removes itself first, so the action runs once even if it causes another layout.
                v.removeOnLayoutChangeListener(this)
                action(v)
            }
        })
    }
}

/** The view's bounds in its parent. */
fun View.getBounds(): Rect = Rect(left, top, right, bottom)

/** The view's bounds in its window. */
fun View.getWindowBounds(): Rect {
    val location = IntArray(2)
    // These are window coordinates, and width and height come from the last layout, so both are 0
    // before the first layout.
    getLocationInWindow(location)
    return Rect(location[0], location[1], location[0] + width, location[1] + height)
}

/** The view's bounds on screen. */
fun View.boundsOf(): Rect {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return Rect(location[0], location[1], location[0] + width, location[1] + height)
}

@JvmName("boundsOfView")
fun boundsOf(view: View): Rect = view.boundsOf()

/** The view's top-left corner on screen. */
fun View.screenLocation(): Point {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return Point(location[0], location[1])
}

/** dp in px by the system display metrics. */
fun Number.dpToPx(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics)

/**
 * dpToPx uses the system display metrics, so at density 2.0, 8.dp gives 16f.
 */
val Number.dp: Float
    get() = dpToPx()

/**
 * lifecycleScope is cancelled when the owner is destroyed.
 */
fun LifecycleOwner.scopeOf(): LifecycleCoroutineScope = lifecycleScope

fun View.showSoftInput() {
    // Focus comes first because the input method manager shows the keyboard for the focused view.
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideSoftInput() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

/** Height of the soft keyboard over this window, 0 when it is hidden. */
fun Window.softInputHeight(): Int {
    // Root insets are null before the decor view is attached, which reads as no keyboard.
    val insets = ViewCompat.getRootWindowInsets(decorView) ?: return 0
    return insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
}
