package app.startup

import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

suspend fun dialogDismissCoroutine(
    dialogHolder: Ref.ObjectRef<DialogFragment>,
    onDismiss: (() -> Any?)?
) {
    delay(1000)
    // Any failure is swallowed; onDismiss is still called if dismiss throws.
    try {
        com.bumptech.glide.d_2.e = false
        val dialog: DialogFragment? = dialogHolder.element
        dialog?.dismiss()
    } catch (e: Throwable) {
        // 忽略异常
    }
    runCatching { onDismiss?.invoke() }
}

/** The job the back and clear actions launch behind their wait dialog after an interstitial. */
class DialogDismissCoroutine(
    private val dialogHolder: Ref.ObjectRef<DialogFragment>,
    private val onDismiss: (() -> Any?)?,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = dialogDismissCoroutine(dialogHolder, onDismiss)
}
