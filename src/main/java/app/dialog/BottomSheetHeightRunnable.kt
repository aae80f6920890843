/*
 * Runnable that, once posted after layout, sets the BottomSheetBehavior peek height of the sheet
 * holding view to view's measured height.
 */
package app.dialog

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetHeightRunnable(
    val view: View,
    val kind: Int,
) : Runnable {

    /**
     * Example: a measured height of 900 px gives peekHeight 900, so the sheet opens with all of
     * its content showing.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // 按内容测量高度设置底部弹窗行为，并打开其开关字段
                val layoutParams = (view.parent as View).layoutParams as CoordinatorLayout.LayoutParams
                val behavior = layoutParams.behavior
                if (behavior is BottomSheetBehavior<*>) {
                    behavior.peekHeight = view.measuredHeight
                    // skipCollapsed makes a hiding sheet go straight to hidden instead of stopping
                    // at the peek height.
                    behavior.skipCollapsed = true
                }
            }

            else -> {
                // 父布局不是 CoordinatorLayout 或行为不是底部弹窗时忽略
                ((view.parent as View).layoutParams as? CoordinatorLayout.LayoutParams)?.behavior
                    .let { it as? BottomSheetBehavior<*> }?.setPeekHeight(view.measuredHeight)
            }
        }
    }

}
