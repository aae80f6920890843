/*
 * Sets up the fast-scroll index bar and its section preview for an IndexFastScrollRecyclerView. At
 * construction it copies the view's styling values, converts dp measures to pixels and installs a
 * LinearLayoutManager. If the adapter is a SectionIndexer, it registers as that adapter's data
 * observer and caches its sections. Touch code is expected to assign indexBarRect and
 * targetSection and then call getSectionForY and scrollToSection. onChanged keeps the cached
 * sections in step with adapter changes.
 */
package app.ui.touch

import android.content.Context
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Vibrator
import android.widget.SectionIndexer
import androidx.activity.m_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ai.language.open.translate.ui.widget.IndexFastScrollRecyclerView
import com.bumptech.glide.c_2
import haptics.VibratorHolder

class FastScrollHelper(context: Context, val recyclerView: IndexFastScrollRecyclerView) : RecyclerView.AdapterDataObserver() {
    val density: Float
    val scaledDensity: Float
    var callback: m_2? = null
    var startY = 0
    var lastY = 0
    var isDragging = false
    var previewEnabled = true
    var isIdle = true
    var indexBarEnabled = true
    var indexBarWidth = 0f
    var indexBarMarginLeft = 0f
    var indexBarMarginRight = 0f
    var indexBarMarginTop = 0f
    var indexBarMarginBottom = 0f
    var indexTextSize = 0
    var previewPadding = 0
    var previewTextSize = 0
    var previewBackgroundColor = 0
    var previewTextColor = 0
    var previewAlpha = 0
    var indexBarStrokeColor = 0
    var indexBarStrokeWidth = 0
    var indexBarCornerRadius = 0
    var indexBarBackgroundColor = 0
    var indexBarTextColor = 0
    var indexBarHighlightTextColor = 0
    var indexBarAlpha = 0
    var sections: Array<String>? = null
    var indexBarRect: RectF? = null
    var previewTypeface: Typeface? = null
    var previewVisible = false
    /**
     * Both start at -1, so the first scrollToSection with any other target counts as a change and
     * vibrates.
     */
    var currentSection = -1
    var targetSection = -1
    var sectionIndexer: SectionIndexer? = null
    /**
     * Preview padding in pixels, derived from previewPadding in init.
     */
    val previewPaddingPx: Float

    init {
        indexTextSize = recyclerView.setIndexTextSize
        val mIndexBarWidth = recyclerView.mIndexBarWidth
        val mIndexBarMarginLeft = recyclerView.mIndexBarMarginLeft
        val mIndexBarMarginRight = recyclerView.mIndexBarMarginRight
        val mIndexBarMarginTop = recyclerView.mIndexBarMarginTop
        val mIndexBarMarginBottom = recyclerView.mIndexBarMarginBottom
        previewPadding = recyclerView.mPreviewPadding
        previewTextSize = recyclerView.mPreviewTextSize
        previewBackgroundColor = recyclerView.mPreviewBackgroundColor
        previewTextColor = recyclerView.mPreviewTextColor
        val mPreviewTransparentValue = recyclerView.mPreviewTransparentValue
        val factor: Int = 255
        // Turns a 0–1 transparency into a 0–255 alpha, truncating: 0.5 gives 127.
        previewAlpha = (mPreviewTransparentValue * factor).toInt()
        indexBarStrokeColor = recyclerView.mSetIndexBarStrokeColor
        indexBarStrokeWidth = recyclerView.mIndexBarStrokeWidth
        indexBarCornerRadius = recyclerView.mIndexBarCornerRadius
        indexBarBackgroundColor = recyclerView.mIndexBarBackgroundColor
        indexBarTextColor = recyclerView.mIndexBarTextColor
        indexBarHighlightTextColor = recyclerView.mIndexBarHighLightTextColor
        indexBarAlpha = (recyclerView.mIndexBarTransparentValue * 255).toInt()
        density = context.resources.displayMetrics.density
        scaledDensity = context.resources.displayMetrics.scaledDensity
        // Any layout manager already set on the view is replaced here.
        recyclerView.layoutManager = LinearLayoutManager(context)
        val mAdapter = recyclerView.adapter
        // With any other adapter, sectionIndexer and sections stay null, getSectionForY returns 0
        // and scrollToSection scrolls nowhere.
        if (mAdapter is SectionIndexer) {
            mAdapter.registerAdapterDataObserver(this)
            sectionIndexer = mAdapter
            sections = mAdapter.sections as Array<String>
        }
        // The margins and width are treated as dp: a width of 20 at density 2.75 becomes 55 px.
        indexBarWidth = mIndexBarWidth * density
        indexBarMarginLeft = mIndexBarMarginLeft * density
        indexBarMarginRight = mIndexBarMarginRight * density
        indexBarMarginTop = mIndexBarMarginTop * density
        indexBarMarginBottom = mIndexBarMarginBottom * density
        previewPaddingPx = previewPadding * density
    }

    fun isTouchInside(x: Float, y: Float): Boolean {
        // Needs indexBarRect to be set. A point is inside when it is at or right of the bar's left
        // edge and within its vertical span.
        if (x >= indexBarRect!!.left && y >= indexBarRect!!.top && y <= indexBarRect!!.top + indexBarRect!!.height()) {
            return true
        }
        return false
    }

    /**
     * Splits the bar, less its top and bottom margins, into equal slices, one per section.
     * Example: top 100, height 500, margins 10 and 4 sections give 120 px slices, so y=350 maps to
     * (350−110)/120 = 2. A y below 110 clamps to 0, and a y of 590 or more clamps to 3.
     */
    fun getSectionForY(f: Float): Int = when {
        sections == null || sections!!.isEmpty() -> 0
        else -> when {
            f < indexBarRect!!.top + indexBarMarginTop -> 0
            f >= indexBarRect!!.top + indexBarRect!!.height() - indexBarMarginBottom -> sections!!.size - 1
            else -> {
                val height: Float = indexBarRect!!.height() - indexBarMarginBottom - indexBarMarginTop
                val baseByRatio = ((f - indexBarRect!!.top - indexBarMarginTop) / (height / sections!!.size)).toInt()
                baseByRatio
            }
        }
    }

    /**
     * Gives a 10 ms vibration only when the target differs from the section last scrolled to, so
     * dragging within one section stays quiet. Any exception from vibrating or scrolling is
     * swallowed.
     */
    fun scrollToSection() {
        try {
            if (currentSection != targetSection) {
                if (VibratorHolder.vibrator == null) {
                    // The Vibrator is fetched once and cached in VibratorHolder for later calls.
                    VibratorHolder.vibrator = c_2.j().getSystemService("vibrator") as Vibrator?
                }
                VibratorHolder.vibrator?.vibrate(10)
            }
            currentSection = targetSection
            val y = sectionIndexer?.getPositionForSection(currentSection)
            val mLayoutManager = recyclerView.layoutManager
            if (mLayoutManager is LinearLayoutManager) {
                // An offset of 0 puts the section's first item at the top. The else branch only
                // brings it into view.
                if (y != null) mLayoutManager.scrollToPositionWithOffset(y.toInt(), 0)
            } else if (y != null) mLayoutManager?.scrollToPosition(y.toInt())
        } catch (e: Exception) { }
    }

    override fun onChanged() {
        super.onChanged()
        // Re-reads the sections after each adapter change so that section lookups use the current
        // data.
        sections = (if (sectionIndexer != null) sectionIndexer!!.sections else null) as Array<String>
    }

}
