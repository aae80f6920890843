package base

import android.app.Activity

/** A screen's handler of a keyed event; kind 9 is the splash's: the event closes it. */
class ActivityCallback(private val activity: Activity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        if (kind == 9 && !activity.isFinishing) activity.finish()
    }
}
