package holder

import android.view.View

/** A window's content as AnimationUpdateListener (mode 0) reads it: the root view it shows. */
interface WindowHolder {
    val rootView: View
}
