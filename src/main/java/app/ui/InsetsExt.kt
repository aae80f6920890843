package app.ui

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.insets.InsetChangeListener

/** Tells listener the soft keyboard's height over this activity's window each time it changes. */
fun Activity.observeInsets(listener: InsetChangeListener) {
    ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, insets ->
        listener.onInsetChanged(insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
        ViewCompat.onApplyWindowInsets(view, insets)
    }
}
