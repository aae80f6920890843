package app.startup

import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.delay

suspend fun dialogDismissCoroutine(
    dialogHolder: ye.y_2,
    onDismiss: (() -> Unit)?
) {
    delay(1000)
    // Any failure is swallowed, so if dismiss throws, onDismiss is not called.
    try {
        com.bumptech.glide.d_2.e = false
        val dialog: DialogFragment? = dialogHolder.n as LoadingDialog?
        dialog?.dismiss()
        onDismiss?.invoke()
    } catch (e: Throwable) {
        // 忽略异常
    }
}
