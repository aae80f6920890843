/*
 * Reports a failed task to the result callback as false with an empty layout list, after printing
 * the stack trace.
 */
package app.translate

import com.google.android.gms.tasks.OnFailureListener

internal class ResultOnFailureListener(
    private val onResult: (Boolean, ArrayList<TextLayoutInfo>) -> Unit
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        e.printStackTrace()
        onResult(false, ArrayList())
    }
}
