package dialog

import android.app.AlertDialog
import android.content.Context
import com.ai.language.open.translate.R

/** The notice shown when a job needs the network and there is none: the message and a retry button that runs [onRetry]. */
class NetworkDialog(context: Context) : AlertDialog(context) {

    var onRetry: (() -> Unit)? = null

    init {
        setMessage(context.getString(R.string.no_network))
        setButton(BUTTON_POSITIVE, context.getString(R.string.network_retry)) { _, _ -> onRetry?.invoke() }
    }
}
