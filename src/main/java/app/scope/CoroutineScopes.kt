package app.scope

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.keyboard.KeyboardHeightCallback
import app.insets.InsetChangeListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * The app's merged helper for scopes and the soft keyboard: the shared main-thread scope, a
 * lifecycle owner's scope, showing and hiding the keyboard and following its height.
 */
object CoroutineScopes {
    private val main: CoroutineScope = MainScope()

    @JvmStatic
    fun mainScope(): CoroutineScope = main

    @JvmStatic
    fun getLifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun lifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = getLifecycleScope(owner)

    @JvmStatic
    fun getChildren(group: ViewGroup): Sequence<View> = group.children

    @JvmStatic
    fun showKeyboard(view: View) {
        view.requestFocus()
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Tells listener the keyboard's height over the activity's window each time it changes. */
    @JvmStatic
    fun setInsetsListener(activity: Activity, listener: InsetChangeListener) =
        observeKeyboardHeight(activity, object : KeyboardHeightCallback {
            override fun onKeyboardHeightChanged(height: Int) = listener.onInsetChanged(height)
        })

    /** Tells callback the keyboard's height each time the window's insets change. */
    @JvmStatic
    fun observeKeyboardHeight(activity: Activity, callback: KeyboardHeightCallback) {
        ViewCompat.setOnApplyWindowInsetsListener(activity.window.decorView) { view, insets ->
            callback.onKeyboardHeightChanged(insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
            ViewCompat.onApplyWindowInsets(view, insets)
        }
    }
}
