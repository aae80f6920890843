package actions

import android.content.Context
import app.translate.AppHelper

/** A dialog button's action, by [kind]: 1 = the network dialog's retry (run [func] once the network is there, else ask again). */
class DialogAction(@JvmField val kind: Int, @JvmField val context: Context, @JvmField val func: () -> Unit) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> AppHelper.INSTANCE.runWithNetwork(context, false, func)
        }
    }
}
