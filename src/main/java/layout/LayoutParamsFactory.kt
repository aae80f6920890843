package layout

import android.widget.RelativeLayout

/** RelativeLayout parameters of the given size with one rule (e.g. RelativeLayout.CENTER_IN_PARENT). */
object LayoutParamsFactory {
    @JvmStatic
    fun createLayoutParams(width: Int, height: Int, rule: Int): RelativeLayout.LayoutParams =
        RelativeLayout.LayoutParams(width, height).apply { addRule(rule) }
}
