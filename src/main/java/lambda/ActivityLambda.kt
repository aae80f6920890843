package lambda

import android.app.Activity

/**
 * The app's merged activity lambdas; kind tells which one. Kind 17: how far a finger moves on the
 * screen translation before the screen closes, in pixels (100 dp).
 */
class ActivityLambda(private val activity: Activity, private val kind: Int) : () -> Float {
    override fun invoke(): Float = 100 * activity.resources.displayMetrics.density
}
