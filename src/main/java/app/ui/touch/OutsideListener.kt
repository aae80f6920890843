package app.ui.touch

import android.view.MotionEvent

/** Told of a touch outside a floating window. */
interface OutsideListener {
    fun onOutside(event: MotionEvent)
}
