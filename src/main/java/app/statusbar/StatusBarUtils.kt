/*
 * Styles the system bars of an activity or dialog window: content laid out behind a transparent
 * status bar, solid bar colours, and light or dark status bar icons. Each activity overload takes
 * activity.window and calls the window version. The other names all forward to setTranslucent,
 * setStatusBarColor, setWindowBarColor or setLightStatusBar. Each call changes the window's flags
 * or decor view state, and none resets what an earlier call set. The status bar height is read
 * from the system resources.
 */
package app.statusbar

import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat
import java.io.File

/**
 * Status and navigation bar styling for activities and dialog windows. "Light" status bar means a
 * light bar with dark icons.
 */
object StatusBarUtils {

    /** Content is laid out behind a transparent status bar. */
    @JvmStatic
    fun setTranslucent(window: Window) {
        // The translucent-status flag is cleared because while it is set the system draws its own
        // scrim and statusBarColor is ignored. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the
        // transparent colour below take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val decor = window.decorView
        // The flags are or-ed into the current ones, so earlier settings such as low profile are
        // kept. LAYOUT_FULLSCREEN puts content under the status bar, and LAYOUT_STABLE keeps the
        // insets steady when bars hide.
        decor.systemUiVisibility = decor.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    @JvmStatic
    fun setTranslucent(activity: Activity, translucent: Boolean) {
        // False leaves the window as it is and does not undo an earlier translucent call.
        if (translucent) setTranslucent(activity.window)
    }

    @JvmStatic
    fun initWindow(window: Window) = setTranslucent(window)

    @JvmStatic
    fun applyWindowStyle(window: Window) = setTranslucent(window)

    @JvmStatic
    fun setupWindow(window: Window) = setTranslucent(window)

    @JvmStatic
    fun applyImmersive(window: Window) = setTranslucent(window)

    /** Translucent bars, and the navigation bar drawn dimmed (low profile). */
    @JvmStatic
    fun dimNavigationBars(window: Window) {
        setTranslucent(window)
        val decor = window.decorView
        // Low profile is or-ed on top of the translucent flags, so both stay set.
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LOW_PROFILE
    }

    @JvmStatic
    fun applyActivityStyle(activity: Activity) = setTranslucent(activity.window)

    @JvmStatic
    fun setupStatusBar(activity: Activity) = setTranslucent(activity.window)

    @JvmStatic
    fun setStatusBarColor(window: Window, color: Int) {
        // Without this flag the colour on the next line is not drawn.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) = setStatusBarColor(activity.window, color)

    @JvmStatic
    fun setColor(window: Window, color: Int) = setStatusBarColor(window, color)

    @JvmStatic
    fun setColor(activity: Activity, color: Int) = setStatusBarColor(activity.window, color)

    /** Status and navigation bar in one colour. */
    @JvmStatic
    fun setWindowBarColor(window: Window, color: Int) {
        setStatusBarColor(window, color)
        window.navigationBarColor = color
    }

    @JvmStatic
    fun applyWindowFlags(window: Window, color: Int) = setWindowBarColor(window, color)

    @JvmStatic
    fun setLightStatusBar(window: Window, light: Boolean) {
        // true gives dark icons for a light bar, and false gives light icons.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
    }

    @JvmStatic
    fun setLightStatusBar(activity: Activity, light: Boolean) = setLightStatusBar(activity.window, light)

    @JvmStatic
    fun setStatusBarLightMode(activity: Activity, light: Boolean) = setLightStatusBar(activity.window, light)

    @JvmStatic
    fun setStatusBarLight(activity: Activity, light: Boolean) = setLightStatusBar(activity.window, light)

    /** Dark mode of the bar's content: dark icons on a light bar. */
    @JvmStatic
    fun setDarkMode(activity: Activity, dark: Boolean) = setLightStatusBar(activity.window, dark)

    @JvmStatic
    fun getStatusBarHeight(): Int {
        val res = Resources.getSystem()
        // The height is looked up by name among the framework's resources. A missing id comes back
        // as 0, and the method then returns a height of 0 instead of throwing.
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    /** The file a file:// uri names. */
    @JvmStatic
    fun uriToFile(uri: Uri): File = File(uri.path ?: "")
}
