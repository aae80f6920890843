package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Pads the view by the system bar insets. sides is a bit set: 1 top, 2 bottom (3 = both); left and
 * right are always padded.
 */
class ViewInsetUtil(private val sides: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(
            bars.left,
            if (sides and 1 != 0) bars.top else v.paddingTop,
            bars.right,
            if (sides and 2 != 0) bars.bottom else v.paddingBottom
        )
        return insets
    }
}
