/*
 * Drops clicks that come within intervalMillis of the previous click and passes the other clicks
 * to the callback.
 */
package app.translate

import android.view.View
import kotlin.jvm.internal.Ref

class DebouncedClickListener(
    private val lastClickTime: Ref.LongRef,
    private val intervalMillis: Long,
    private val onClickListener: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        val elapsed = now - lastClickTime.element
        // The time is saved even for dropped clicks, so steady tapping stays suppressed until a
        // pause of intervalMillis.
        lastClickTime.element = now
        if (elapsed >= intervalMillis) {
            onClickListener(view)
        }
    }
}
