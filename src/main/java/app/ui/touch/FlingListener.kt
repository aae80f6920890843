/*
 * Gesture listener whose onFling only returns the default SimpleOnGestureListener result.
 */
package app.ui.touch

import android.view.GestureDetector
import android.view.MotionEvent

class FlingListener : GestureDetector.SimpleOnGestureListener() {
    override fun onFling(event: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return super.onFling(event, e2, velocityX, velocityY)
    }
}
