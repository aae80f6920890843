/*
 * After each layout pass, shows the children that fit inside this layout. Children that run past
 * its right or bottom edge are made invisible and unclickable.
 */
package com.ai.language.open.translate.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children

class VisibleLinearLayout(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val viewBound = Rect()
        viewBound.left = 0
        viewBound.top = 0
        viewBound.right = viewBound.left + getWidth()
        viewBound.bottom = viewBound.top + getHeight()
        for (item in children) {
            val boundRect = Rect()
            val position = IntArray(2)
            item.getLocationInWindow(position)
            // 换算为相对父视图的位置
            (item.getParent() as? View)?.apply {
                val parentPosition = IntArray(2)
                getLocationInWindow(parentPosition)
                position[0] -= parentPosition[0]
                position[1] -= parentPosition[1]
            }
            boundRect.left = position[0]
            boundRect.top = position[1]
            boundRect.right = boundRect.left + item.getWidth()
            boundRect.bottom = boundRect.top + item.getHeight()
            // Only the right and bottom edges are tested. With a height of 100, a child at top 80
            // that is 30 tall ends at 110 and is hidden.
            if (boundRect.bottom > viewBound.bottom ||
                boundRect.right > viewBound.right
            ) {
                item.setVisibility(View.INVISIBLE)
                item.setClickable(false)
            } else {
                item.setVisibility(View.VISIBLE)
                item.setClickable(true)
            }
        }
    }
}
