package app.translate

import android.view.View
import ye.ElapsedTimer

class DebouncedClickListener(
    private val lastClickTime: ElapsedTimer,
    private val intervalMillis: Long,
    private val onClickListener: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        val elapsed = now - lastClickTime.time
        // The timestamp is updated even for ignored clicks, so steady rapid tapping stays
        // suppressed until a gap of intervalMillis passes.
        lastClickTime.time = now
        if (elapsed >= intervalMillis) {
            onClickListener(view)
        }
    }
}
