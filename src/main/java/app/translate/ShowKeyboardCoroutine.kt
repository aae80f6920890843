/*
 * Waits 200 ms inside the calling coroutine, then asks the input method service to show the soft
 * keyboard for the view.
 */
package app.translate

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.delay

internal suspend fun showKeyboard(context: Context, view: View) {
    delay(200)
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, 0)
}
