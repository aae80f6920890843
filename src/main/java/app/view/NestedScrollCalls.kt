/*
 * Static forwarders that Java callers use to pass a nested fling to a parent view. Each one
 * returns the parent's own answer unchanged.
 */
package app.view

import android.view.View
import android.view.ViewParent

/** Nested-fling calls on a ViewParent (the platform's own methods). */
object NestedScrollCalls {
    @JvmStatic
    fun onNestedFling(parent: ViewParent, target: View?, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean =
        parent.onNestedFling(target, velocityX, velocityY, consumed)

    /**
     * A true result means the parent takes the fling before the target gets it.
     */
    @JvmStatic
    fun onNestedPreFling(parent: ViewParent, target: View?, velocityX: Float, velocityY: Float): Boolean =
        parent.onNestedPreFling(target, velocityX, velocityY)
}
