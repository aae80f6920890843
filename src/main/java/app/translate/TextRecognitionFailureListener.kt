package app.translate

import com.google.android.gms.tasks.OnFailureListener

/** A failed text recognition: the result callback gets false and no text blocks. */
class TextRecognitionFailureListener(
    private val onResult: Function2<*, *, *>
) : OnFailureListener {

    @Suppress("UNCHECKED_CAST")
    override fun onFailure(e: Exception) {
        (onResult as (Boolean, ArrayList<TextLayoutInfo>) -> Unit)(false, ArrayList())
    }
}
