package ext

import android.content.Context
import android.view.View

/** The view helpers that callers reach through the name UiExt. */
object UiExt {
    @JvmStatic
    fun isNightMode(context: Context): Boolean = app.ui.isNightMode(context)

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }
}
