/*
 * Draws and drives a letter index bar over a RecyclerView. setAdapter builds the FastScrollHelper
 * that both draw and onTouchEvent read. Each draw works out the bar's rectangle and stores it in
 * the helper, and onTouchEvent ignores the bar until that has happened once. A touch that goes
 * down inside the bar starts a drag. Each event during the drag maps its y to a section and
 * scrolls there, and up or cancel ends the drag.
 */
package com.ai.language.open.translate.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.activity.m_2
import androidx.recyclerview.widget.RecyclerView
import app.ui.touch.FastScrollHelper
import app.ui.touch.ScrollStateListener

/**
 * A list with an index bar on its right edge (the adapter's SectionIndexer sections, one letter
 * each): touching a letter scrolls to its section. The bar's style is kept in the m* fields, which
 * FastScrollHelper copies (sizes in dp, transparencies 0..1).
 */
class IndexFastScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    /**
     * Null until an adapter is set; while it is null, draw and onTouchEvent only do the
     * RecyclerView's own work.
     */
    var fastScrollHelper: FastScrollHelper? = null
    val hideRunnable = m_2(this, 12)

    var setIndexTextSize = 12
    var mIndexBarWidth = 20f
    var mIndexBarMarginLeft = 0f
    var mIndexBarMarginRight = 2f
    var mIndexBarMarginTop = 4f
    var mIndexBarMarginBottom = 4f
    var mPreviewPadding = 5
    var mPreviewTextSize = 50
    var mPreviewBackgroundColor = Color.BLACK
    var mPreviewTextColor = Color.WHITE
    var mPreviewTransparentValue = 0.4f
    var mSetIndexBarStrokeColor = Color.TRANSPARENT
    var mIndexBarStrokeWidth = 0
    var mIndexBarCornerRadius = 5
    var mIndexBarBackgroundColor = Color.TRANSPARENT
    var mIndexBarTextColor = Color.DKGRAY
    var mIndexBarHighLightTextColor = Color.BLUE
    var mIndexBarTransparentValue = 0.6f

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        addOnScrollListener(ScrollStateListener(this))
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        // A new helper is built on every setAdapter call, even for a null adapter, and it replaces
        // the one before.
        fastScrollHelper = FastScrollHelper(context, this)
    }

    /**
     * Called before any adapter is set, this does nothing, because there is no helper yet.
     */
    fun setPreviewVisibility(visible: Boolean) {
        fastScrollHelper?.previewEnabled = visible
    }

    fun setTypeface(typeface: Typeface?) {
        fastScrollHelper?.previewTypeface = typeface
        paint.typeface = typeface
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val helper = fastScrollHelper ?: return
        val sections = helper.sections ?: return
        if (!helper.indexBarEnabled || sections.isEmpty()) return
        // The bar hugs the right edge, for example width 1080, right margin 2 and bar width 20
        // give left 1058 and right 1078.
        val rect = RectF(
            width - helper.indexBarMarginRight - helper.indexBarWidth,
            helper.indexBarMarginTop,
            width - helper.indexBarMarginRight,
            height - helper.indexBarMarginBottom
        )
        helper.indexBarRect = rect
        // The top and bottom margins come off the bar's height once more, and the rest is shared
        // evenly. For example, height 1000 with margins 4 and 26 sections gives 992 / 26 ≈ 38.2
        // per letter.
        val slice = (rect.height() - helper.indexBarMarginTop - helper.indexBarMarginBottom) / sections.size
        paint.textSize = helper.indexTextSize * helper.scaledDensity
        paint.textAlign = Paint.Align.CENTER
        sections.forEachIndexed { i, section ->
            paint.color = if (i == helper.currentSection) helper.indexBarHighlightTextColor else helper.indexBarTextColor
            // Each letter sits at the middle of its slice. Adding a third of the text size moves
            // the baseline down so the glyph looks centred.
            canvas.drawText(section, rect.centerX(), rect.top + helper.indexBarMarginTop + slice * (i + 0.5f) + paint.textSize / 3, paint)
        }
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        val helper = fastScrollHelper
        if (helper?.indexBarRect != null && helper.sections != null) {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> if (helper.isTouchInside(e.x, e.y)) {
                    helper.isDragging = true
                }
                // Ending a drag consumes the event, so the list does not also react, and no scroll
                // happens on the up.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (helper.isDragging) {
                    helper.isDragging = false
                    return true
                }
            }
            // Down and move events during a drag both jump to the section under the finger, and
            // invalidate redraws the highlighted letter.
            if (helper.isDragging) {
                helper.targetSection = helper.getSectionForY(e.y)
                helper.scrollToSection()
                invalidate()
                return true
            }
        }
        return super.onTouchEvent(e)
    }
}
