/*
 * Dialog key hook that lets a BaseVbDialogFragment claim the back key.
 */
package app.dialog

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * 将返回键抬起事件交给[BaseVbDialogFragment.onBackKeyPressed]处理
 *
 */
class DialogKeyListener(
    val owner: BaseVbDialogFragment<*, *>
) : DialogInterface.OnKeyListener {

    override fun onKey(
        dialog: DialogInterface,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // Because of short-circuiting, onBackKeyPressed is asked only on a back release, and
        // key-down events always return false. Returning true consumes the event, so the dialog's
        // default back handling skips it.
        return keyCode == KeyEvent.KEYCODE_BACK &&
                event.action == KeyEvent.ACTION_UP &&
                owner.onBackKeyPressed()
    }

}
