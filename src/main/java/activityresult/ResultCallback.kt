package activityresult

/** An activity result (androidx.activity's ActivityResult: resultCode, data). */
typealias ActivityOutcome = androidx.activity.result.ActivityResult

/** Receives an activity's result. */
interface ResultCallback {
    fun onResult(obj: Any?)
}
