/*
 * Reserves space for a divider after each child and draws it there, like the base
 * DividerItemDecoration. When setLastVisible(false) has been called, the last adapter item gets
 * neither the space nor the line. getItemOffsets and onDraw both test isLast and lastVisible, and
 * they must agree, or there would be a gap without a line or a line drawn over content.
 */
package androidx.recyclerview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import kotlin.math.roundToInt

/**
 * A DividerItemDecoration that can leave out the divider after the last item.
 */
class ExtDividerItemDecoration(context: Context, private val orientation: Int) :
    DividerItemDecoration(context, orientation) {

    private var lastVisible = true
    private val bounds = Rect()

    fun setLastVisible(lastVisible: Boolean) {
        this.lastVisible = lastVisible
    }

    private fun isLast(view: View, parent: RecyclerView, state: RecyclerView.State): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // NO_POSITION, for a child being removed or not yet bound, never counts as last; with
        // itemCount 5, only adapter position 4 is last.
        return position != RecyclerView.NO_POSITION && position == state.itemCount - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!lastVisible && isLast(view, parent, state)) {
            // setEmpty zeroes all four sides, so the last item reserves no divider space.
            outRect.setEmpty()
            return
        }
        super.getItemOffsets(outRect, view, parent, state)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = drawable ?: return
        // Without a layout manager there are no laid-out children to decorate.
        if (parent.layoutManager == null) return
        c.save()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!lastVisible && isLast(child, parent, state)) continue
            parent.getDecoratedBoundsWithMargins(child, bounds)
            if (orientation == VERTICAL) {
                // Adding the child's translation keeps the line under it while it animates: bottom
                // 200 with translationY 10.4 gives 210, so the divider spans 210 minus its height
                // up to 210.
                val bottom = bounds.bottom + child.translationY.roundToInt()
                divider.setBounds(parent.paddingLeft, bottom - divider.intrinsicHeight,
                    parent.width - parent.paddingRight, bottom)
            } else {
                val right = bounds.right + child.translationX.roundToInt()
                divider.setBounds(right - divider.intrinsicWidth, parent.paddingTop, right,
                    parent.height - parent.paddingBottom)
            }
            divider.draw(c)
        }
        c.restore()
    }
}
