package event

import androidx.lifecycle.MutableLiveData

/** App-wide events that screens observe. */
object AppEvents {
    /** True once the app's state allows ads (the settings screen then loads its native ad). */
    val stateChanged = MutableLiveData<Boolean?>()
}
